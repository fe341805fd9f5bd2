/*
 * Resource entry that adds to WBRes the animation class chosen for a touch sticker.
 */
package mobi.alriro.magovideo.resources;

import mobi.alriro.lib.resource.WBRes;

public class TouchAnimRes extends WBRes {
    private Class aClass;

    public void setaClass(Class aClass) {
        this.aClass = aClass;
    }

    public Class getaClass() {
        return aClass;
    }
}
