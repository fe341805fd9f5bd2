/* Stand-in for the maker's video player and renderer mobi.alriro.ffplayerlib, which can't be had here: a filter item; the renderer runs its GPU filter. */
package mobi.alriro.ffplayerlib.resource;

import mobi.alriro.lib.filter.gpu.GPUFilterType;
import mobi.alriro.lib.resource.WBRes;

public class FilterRes extends WBRes {
    private int color;
    private GPUFilterType gpuFilterType;

    public void setColor(int color) {
        this.color = color;
    }

    public void setGpuFilterType(GPUFilterType gpuFilterType) {
        this.gpuFilterType = gpuFilterType;
    }
}
