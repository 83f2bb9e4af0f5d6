/*
 * Response model with a single Data item under data rather than a list.
 */
package nordano.zhx.jinan.bushome.module.law.bean;

import nordano.zhx.jinan.bushome.module.base.BaseBean;

/**
 * 法律页底部知识（单条）。
 */
public class GetBottomKnowledgeBean extends BaseBean {

    /**
     * Null when absent.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** 与底部视频条目字段相同 */
    public static class Data extends GetBottomVideoBean.Data {
    }
}
