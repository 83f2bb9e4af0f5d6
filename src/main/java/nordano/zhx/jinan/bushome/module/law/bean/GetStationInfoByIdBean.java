/*
 * Response model for one station: the envelope plus a Result with a name, an int id, a road, a tag
 * and a list of Line entries. Line is nested beside Result, not inside it, so it is referenced as
 * GetStationInfoByIdBean.Line.
 */
package nordano.zhx.jinan.bushome.module.law.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

import java.util.List;

/**
 * 站点信息（主接口，载荷在 result）。
 */
public class GetStationInfoByIdBean extends BaseBean {

    /**
     * Null when the response has no payload.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private String name;
        /**
         * An int, so an absent value reads as 0.
         */
        private int stationId;
        private String road;
        private String publicTag;
        /**
         * The property is line, singular, though it holds a list.
         */
        private List<Line> line;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStationId() {
            return stationId;
        }

        public void setStationId(int stationId) {
            this.stationId = stationId;
        }

        public String getRoad() {
            return road;
        }

        public void setRoad(String road) {
            this.road = road;
        }

        public String getPublicTag() {
            return publicTag;
        }

        public void setPublicTag(String publicTag) {
            this.publicTag = publicTag;
        }

        public List<Line> getLine() {
            return line;
        }

        public void setLine(List<Line> line) {
            this.line = line;
        }
    }

    public static class Line {
        /**
         * The only field a line entry carries.
         */
        private String text1;

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }
    }
}
