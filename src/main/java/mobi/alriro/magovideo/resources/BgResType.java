/*
 * Kinds of background that getBgType reports; the tests check each entry's kind.
 */
package mobi.alriro.magovideo.resources;

public enum BgResType {
	IMAGE, TILE, COLOR
}
