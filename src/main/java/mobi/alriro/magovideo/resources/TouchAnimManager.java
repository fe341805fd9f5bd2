/*
 * Builds a fixed, ordered catalogue of touch-animation resources and serves it by position through
 * the WBManager interface. A single instance is created lazily, using the Context of the first
 * caller. The constructor fills the list once. Each entry pairs a name, an asset icon path and the
 * animation class that TouchAnimRes carries. Callers read getCount and then getRes(int) with
 * indices from 0 to count-1. Lookups by string always return null or false.
 */
package mobi.alriro.magovideo.resources;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mobi.alriro.ffplayerlib.touchsticker.BalloonAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.BlueFireAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.BoneAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.BubbleAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.ColorHeartAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.ColorStarAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.EighteenAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.EmojisAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.FireAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.GlassAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.GoldDotAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.GoldSnowAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.HeartAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.MouthAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.MouthColorAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.PetalAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.PurpleFireAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.RedHeartAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.RoseAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.StarAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.TickerTapeAnimPart;
import mobi.alriro.lib.resource.WBRes;
import mobi.alriro.lib.resource.manager.WBManager;

/**
 * 触摸选择页面动画道具
 */
public class TouchAnimManager implements WBManager {

    /**
     * Entries in display order: index 0 is the rose item and index 20 the ticker-tape item. The
     * list is filled only in the constructor, so the count stays at 21.
     */
    private List<WBRes> resList;
    private Context context;
    /**
     * Shared instance, kept for as long as the class stays loaded once it has been made.
     */
    private static TouchAnimManager itemManager;

    /**
     * Only the Context passed on the first call is kept. Later calls ignore their argument and
     * return the same instance.
     */
    public static TouchAnimManager getInstance(Context context){
        if(itemManager==null){
            itemManager=new TouchAnimManager(context);
        }
        return itemManager;
    }

    /**
     * The order of the add calls sets the display order, not the number in each name. ta19 comes
     * first and ta8 sits third, so reordering these lines reorders the picker.
     */
    private TouchAnimManager(Context context){
        this.context=context;
        resList = new ArrayList<WBRes>();

        resList.add(initAssetItem("ta19","touchanim/icons/img_touch_icon_26.png", RoseAnimPart.class));//玫瑰
        resList.add(initAssetItem("ta20","touchanim/icons/img_touch_icon_25.png", MouthColorAnimPart.class));//口红
        resList.add(initAssetItem("ta8","touchanim/icons/img_touch_icon_18.png", PurpleFireAnimPart.class));//紫色火焰
        resList.add(initAssetItem("ta22","touchanim/icons/img_touch_icon_27.png", EmojisAnimPart.class));//萌萌哒
        resList.add(initAssetItem("ta1","touchanim/icons/img_touch_icon_16.png", ColorHeartAnimPart.class));//彩色爱心
        resList.add(initAssetItem("ta2","touchanim/icons/img_touch_icon_20.png", RedHeartAnimPart.class));//红色爱心
        resList.add(initAssetItem("ta3","touchanim/icons/img_touch_icon_21.png", EighteenAnimPart.class));//18k金
        resList.add(initAssetItem("ta4","touchanim/icons/img_touch_icon_24.png", ColorStarAnimPart.class));//彩色星星
        resList.add(initAssetItem("ta5","touchanim/icons/img_touch_icon_22.png", GoldSnowAnimPart.class));//金色雪花
        resList.add(initAssetItem("ta6","touchanim/icons/img_touch_icon_23.png", GoldDotAnimPart.class));//金点
        resList.add(initAssetItem("ta7","touchanim/icons/img_touch_icon_03.png", FireAnimPart.class));//火焰
        resList.add(initAssetItem("ta9","touchanim/icons/img_touch_icon_19.png", BlueFireAnimPart.class));//蓝色火焰
        resList.add(initAssetItem("ta10","touchanim/icons/img_touch_icon_13.png", GlassAnimPart.class));//玻璃
        resList.add(initAssetItem("ta11","touchanim/icons/img_touch_icon_11.png", BoneAnimPart.class));//骨头
        resList.add(initAssetItem("ta12","touchanim/icons/img_touch_icon_01.png", BalloonAnimPart.class));//气球
        resList.add(initAssetItem("ta13","touchanim/icons/img_touch_icon_02.png", BubbleAnimPart.class));//泡泡
        resList.add(initAssetItem("ta14","touchanim/icons/img_touch_icon_04.png", HeartAnimPart.class));//爱心
        resList.add(initAssetItem("ta15","touchanim/icons/img_touch_icon_05.png", MouthAnimPart.class));//嘴巴
        resList.add(initAssetItem("ta16","touchanim/icons/img_touch_icon_06.png", PetalAnimPart.class));//花瓣
        resList.add(initAssetItem("ta17","touchanim/icons/img_touch_icon_07.png", StarAnimPart.class));//星星
        resList.add(initAssetItem("ta18","touchanim/icons/img_touch_icon_08.png", TickerTapeAnimPart.class));//纸片
    }

    /**
     * Wraps one entry as a TouchAnimRes whose icon is marked with LocationType.ASSERT, so fileIcon
     * is taken as an asset path. The animation class is only stored here and is not instantiated.
     */
    private WBRes initAssetItem(String name,String fileIcon,Class aClass){
        TouchAnimRes res=new TouchAnimRes();
        res.setContext(context);
        res.setName(name);
        res.setaClass(aClass);
        res.setIconFileName(fileIcon);
        res.setIconType(WBRes.LocationType.ASSERT);
        return res;
    }

    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public WBRes getRes(int pos) {
        // There is no bounds check. An index outside 0 to 20 throws IndexOutOfBoundsException from
        // the list.
        return resList.get(pos);
    }

    @Override
    public WBRes getRes(String s) {
        // Lookup by name is not supported. It returns null even for names such as ta19 that are
        // held in the list.
        return null;
    }

    @Override
    public boolean isRes(String s) {
        return false;
    }
}
