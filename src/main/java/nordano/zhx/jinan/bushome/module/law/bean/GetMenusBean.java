/*
 * Response model for a menu grid. data is a list of rows, and each row is a list of Data items
 * with an icon and an int jump target.
 */
package nordano.zhx.jinan.bushome.module.law.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

import java.util.List;

/**
 * 法律页菜单，按行分组。
 */
public class GetMenusBean extends BaseBean {

    /**
     * The outer index is the row and the inner index is the position within it. For example,
     * getData().get(1).get(0) is the first item of the second row. Nothing forces rows to the same
     * length.
     */
    private List<List<Data>> data;

    public List<List<Data>> getData() {
        return data;
    }

    public void setData(List<List<Data>> data) {
        this.data = data;
    }

    public static class Data {
        private String icon;
        private int jumpType;
        private String jumpUrl;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
