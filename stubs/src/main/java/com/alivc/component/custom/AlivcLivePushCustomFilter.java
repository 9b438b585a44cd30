/* Stand-in for the Alivc live-push SDK (com.alivc.component.custom), not served by any registry: the hook
 * the pusher calls to run a beauty filter on its camera frames. */
package com.alivc.component.custom;

public interface AlivcLivePushCustomFilter {

    void customFilterCreate();

    void customFilterUpdateParam(float machfactor, float internalfactor, float exposurefactor,
                                 float colorfactor, float musclefactor, float slimfactor, float eyefactor);

    void customFilterSwitch(boolean switchOn);

    int customFilterProcess(int inputTexture, int textureWidth, int textureHeight, long extra);

    void customFilterDestroy();
}
