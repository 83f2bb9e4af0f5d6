// Stand-in for the Fragmentation library's ISupportFragment: a fragment that can take back presses.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    // 返回 true 表示已处理返回键
    boolean onBackPressedSupport();
}
