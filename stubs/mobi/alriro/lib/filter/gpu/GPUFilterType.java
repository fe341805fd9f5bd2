/* Stand-in for the maker's library mobi.alriro.lib, which can't be had here: the GPU filters that the filter list names. */
package mobi.alriro.lib.filter.gpu;

public enum GPUFilterType {
    VIDEO_RGB, RIGHT_MIRROR, FOUR_GRID, VIDEO_BIG2, VIDEO_INVERT, VIDEO_BIG1, VIDEO_GRAY, SPOTLIGHT
}
