// Stand-in for the maker's preload data: no preload server here.
package cn.drabevex.android.preload;

/**
 * One preloaded item of the splash preload. The preload here is empty, so nothing fills it.
 */
public class Preload {
}
