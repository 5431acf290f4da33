// Stand-in for MagicIndicator's IPagerTitleView (JitPack only, not served): a tab's View.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
}
