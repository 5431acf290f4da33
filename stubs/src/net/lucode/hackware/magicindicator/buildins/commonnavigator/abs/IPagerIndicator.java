// Stand-in for MagicIndicator's IPagerIndicator (JitPack only, not served): a View that marks
// the selected one of count equal tabs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    void onPageSelected(int position, int count);
}
