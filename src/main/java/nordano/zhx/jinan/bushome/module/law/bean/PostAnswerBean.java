/*
 * Carries three text values for replying about a consulting record; unlike the response beans, it
 * does not extend BaseBean.
 */
package nordano.zhx.jinan.bushome.module.law.bean;

public class PostAnswerBean {

    /**
     * A String here, so an int id of 42 from the detail bean must be passed as "42".
     */
    private String consultingId;
    private String isHelpful;
    private String needLawService;

    public String getConsultingId() {
        return consultingId;
    }

    public void setConsultingId(String consultingId) {
        this.consultingId = consultingId;
    }

    public String getIsHelpful() {
        return isHelpful;
    }

    public void setIsHelpful(String isHelpful) {
        this.isHelpful = isHelpful;
    }

    public String getNeedLawService() {
        return needLawService;
    }

    public void setNeedLawService(String needLawService) {
        this.needLawService = needLawService;
    }
}
