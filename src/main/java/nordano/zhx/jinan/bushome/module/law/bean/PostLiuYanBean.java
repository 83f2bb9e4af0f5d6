/*
 * Gathers fourteen text fields for submitting a new consulting message, with no validation and no
 * base class. The fields form two parallel sets of name, number, phone, company and post, one
 * prefixed consulting and one consultingPerson, plus type, person type, content and solve type.
 * Every field starts null and each setter stores its argument as given, so the caller decides
 * which fields are filled.
 */
package nordano.zhx.jinan.bushome.module.law.bean;

public class PostLiuYanBean {

    /**
     * First of five consulting-prefixed contact fields; the consultingPerson fields below mirror
     * them one for one.
     */
    private String consultingName;
    private String consultingNumber;
    private String consultingPhone;
    private String consultingCompany;
    private String consultingPost;
    /**
     * consultingType, consultingPersonType, consultingContent and solveType share their names and
     * String type with fields of GetConsultingDetailByIdBean.Data.
     */
    private String consultingType;
    private String consultingPersonType;
    /**
     * Second contact set; nothing links these to the consulting-prefixed values above, so both
     * sets must be filled separately.
     */
    private String consultingPersonName;
    private String consultingPersonNumber;
    private String consultingPersonPhone;
    private String consultingPersonCompany;
    private String consultingPersonPost;
    /**
     * Plain text with no length limit enforced here.
     */
    private String consultingContent;
    private String solveType;

    public String getConsultingName() {
        return consultingName;
    }

    public void setConsultingName(String consultingName) {
        this.consultingName = consultingName;
    }

    public String getConsultingNumber() {
        return consultingNumber;
    }

    public void setConsultingNumber(String consultingNumber) {
        this.consultingNumber = consultingNumber;
    }

    public String getConsultingPhone() {
        return consultingPhone;
    }

    public void setConsultingPhone(String consultingPhone) {
        this.consultingPhone = consultingPhone;
    }

    public String getConsultingCompany() {
        return consultingCompany;
    }

    public void setConsultingCompany(String consultingCompany) {
        this.consultingCompany = consultingCompany;
    }

    public String getConsultingPost() {
        return consultingPost;
    }

    public void setConsultingPost(String consultingPost) {
        this.consultingPost = consultingPost;
    }

    public String getConsultingType() {
        return consultingType;
    }

    public void setConsultingType(String consultingType) {
        this.consultingType = consultingType;
    }

    public String getConsultingPersonType() {
        return consultingPersonType;
    }

    public void setConsultingPersonType(String consultingPersonType) {
        this.consultingPersonType = consultingPersonType;
    }

    public String getConsultingPersonName() {
        return consultingPersonName;
    }

    public void setConsultingPersonName(String consultingPersonName) {
        this.consultingPersonName = consultingPersonName;
    }

    public String getConsultingPersonNumber() {
        return consultingPersonNumber;
    }

    public void setConsultingPersonNumber(String consultingPersonNumber) {
        this.consultingPersonNumber = consultingPersonNumber;
    }

    public String getConsultingPersonPhone() {
        return consultingPersonPhone;
    }

    public void setConsultingPersonPhone(String consultingPersonPhone) {
        this.consultingPersonPhone = consultingPersonPhone;
    }

    public String getConsultingPersonCompany() {
        return consultingPersonCompany;
    }

    public void setConsultingPersonCompany(String consultingPersonCompany) {
        this.consultingPersonCompany = consultingPersonCompany;
    }

    public String getConsultingPersonPost() {
        return consultingPersonPost;
    }

    public void setConsultingPersonPost(String consultingPersonPost) {
        this.consultingPersonPost = consultingPersonPost;
    }

    public String getConsultingContent() {
        return consultingContent;
    }

    public void setConsultingContent(String consultingContent) {
        this.consultingContent = consultingContent;
    }

    public String getSolveType() {
        return solveType;
    }

    /**
     * Like every setter in this class, accepts null or empty strings without complaint.
     */
    public void setSolveType(String solveType) {
        this.solveType = solveType;
    }
}
