/* Stand-in for the Alivc live-push SDK (com.alivc.live.filter), not served by any registry: the beauty
 * filter a custom-filter hook can call. Plain device: it keeps its parameters and passes textures through. */
package com.alivc.live.filter;

/** Beauty filter on GPU textures; keeps the parameters it is given and returns the input texture. */
public class TaoBeautyFilter {

    private boolean created;
    private boolean switchOn = true;
    private final float[] params = new float[7];

    public TaoBeautyFilter() {
    }

    public void customFilterCreate() {
        created = true;
    }

    public void customFilterUpdateParam(float machfactor, float internalfactor, float exposurefactor,
                                        float colorfactor, float musclefactor, float slimfactor, float eyefactor) {
        params[0] = machfactor;
        params[1] = internalfactor;
        params[2] = exposurefactor;
        params[3] = colorfactor;
        params[4] = musclefactor;
        params[5] = slimfactor;
        params[6] = eyefactor;
    }

    public void customFilterSwitch(boolean switchOn) {
        this.switchOn = switchOn;
    }

    /** Returns the texture to push: the input texture, as no image work is done here. */
    public int customFilterProcess(int inputTexture, int textureWidth, int textureHeight, long extra) {
        return inputTexture;
    }

    public void customFilterDestroy() {
        created = false;
    }
}
