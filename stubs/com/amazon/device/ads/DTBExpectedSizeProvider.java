// Stand-in for Amazon APS's DTBExpectedSizeProvider.
package com.amazon.device.ads;

public interface DTBExpectedSizeProvider {
    int getExpectedHeight();

    int getExpectedWidth();

    void setExpectedHeight(int height);

    void setExpectedWidth(int width);
}
