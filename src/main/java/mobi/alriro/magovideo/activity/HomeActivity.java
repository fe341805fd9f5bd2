/*
 * Builds the app's start screen, which has three tiles: open the video gallery, open the photo
 * gallery, and either launch or recommend the collage app. onCreate wires the views, styles the
 * text differently when SysConfig.isChina is set, and attaches the click handlers. onStart loads
 * every tile bitmap and onStop recycles them, so images are rebuilt each time the screen becomes
 * visible. onResume re-checks the runtime permissions, copies the bundled music assets to external
 * storage, and hides the xiaomi_layout overlay once, two seconds after the first resume.
 */
package mobi.alriro.magovideo.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.adx.custom.Util;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import mobi.alriro.ffplayerlib.core.VideoProject;
import mobi.alriro.lib.activity.FabricLogListener;
import mobi.alriro.lib.activity.FragmentActivityTemplate;
import mobi.alriro.lib.bitmap.BitmapUtil;
import mobi.alriro.lib.otherapp.OtherApp;
import mobi.alriro.lib.sysutillib.ScreenInfoUtil;
import mobi.alriro.magovideo.R;
import mobi.alriro.magovideo.application.RightVideoApplication;
import mobi.alriro.magovideo.utils.FileUtils;
import mobi.alriro.magovideo.utils.PermissionsHelper;
import mobi.alriro.magovideo.widgets.RecommendDialog;

/**
 * Implements PermissionsHelper.PermissionsListener so the helper can report success or failure
 * back through the two callbacks at the bottom.
 */
public class HomeActivity extends FragmentActivityTemplate implements PermissionsHelper.PermissionsListener {
    private ImageView openVideoImage;
    private ImageView openPicImage;
    private ImageView myCollageAdImage;
    private ImageView homeImage;
    private ImageView logoImage;

    private TextView videoTxt;
    private TextView galleryTxt;
    private TextView mycollageTxt;

    private TextView videoDescribeTxt;
    private TextView galleryDescribeTxt;
    private TextView mycollageDescribeTxt;

    /**
     * Set by onPermissionsSatisfied, by a successful check in onResume, or when no helper exists.
     * Cleared on failure.
     */
    private boolean mPermissionsSatisfied = false;
    /**
     * Stays null on systems where PermissionsHelper.isMorHigher() is false, because
     * setupPermissions is never called there.
     */
    private PermissionsHelper mPermissionsHelper;
    /**
     * Evaluated once, when the class loads, from the external storage root. It is the target
     * folder for the music assets copied in onResume.
     */
    public static final String dir = Environment.getExternalStorageDirectory().getPath() + "/magovideo/.music/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Util.initSDK();


        setContentView(R.layout.activity_home);
        videoTxt = findViewById(R.id.txt_home_video);
        videoDescribeTxt = findViewById(R.id.txt_home_video_describe);
        galleryTxt = findViewById(R.id.txt_home_gallery);
        galleryDescribeTxt = findViewById(R.id.txt_home_gallery_describe);
        mycollageTxt = findViewById(R.id.txt_home_mycollage_ad);
        mycollageDescribeTxt = findViewById(R.id.txt_home_mycollage_ad_describe);
        if (SysConfig.isChina) {
            // A single LayoutParams instance is shared by all six text views, so changing it later
            // would affect all of them.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = ScreenInfoUtil.dip2px(this, 5);
            videoTxt.getPaint().setFakeBoldText(true);
            videoTxt.setLayoutParams(lp);
            videoDescribeTxt.getPaint().setFakeBoldText(true);
            videoDescribeTxt.setLayoutParams(lp);
            galleryTxt.getPaint().setFakeBoldText(true);
            galleryTxt.setLayoutParams(lp);
            galleryDescribeTxt.getPaint().setFakeBoldText(true);
            galleryDescribeTxt.setLayoutParams(lp);
            mycollageTxt.getPaint().setFakeBoldText(true);
            mycollageTxt.setLayoutParams(lp);
            mycollageDescribeTxt.getPaint().setFakeBoldText(true);
            mycollageDescribeTxt.setLayoutParams(lp);
            // The collage tile is removed entirely in this mode. Its click handler and the bitmap
            // loaded in onStart still exist but are never seen.
            findViewById(R.id.btn_home_collagead_layout).setVisibility(View.GONE);
        } else {
            videoTxt.setTypeface(RightVideoApplication.TextFont);
            videoDescribeTxt.setTypeface(RightVideoApplication.TextFont);
            galleryTxt.setTypeface(RightVideoApplication.TextFont);
            galleryDescribeTxt.setTypeface(RightVideoApplication.TextFont);
            mycollageTxt.setTypeface(RightVideoApplication.TextFont);
            mycollageDescribeTxt.setTypeface(RightVideoApplication.TextFont);
        }

        homeImage = findViewById(R.id.img_home_bj);
        logoImage = findViewById(R.id.logo_img);
        openVideoImage = findViewById(R.id.img_home_video);
        openPicImage = findViewById(R.id.img_home_pic);
        myCollageAdImage = findViewById(R.id.img_home_mycollage_ad);

        findViewById(R.id.btn_img_home_video_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, GalleryVideoActivity.class);
                startActivity(intent);
                Answers.getInstance().logCustom(new CustomEvent("home").putCustomAttribute("button ", "video"));
            }
        });

        findViewById(R.id.btn_img_home_pic_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(HomeActivity.this, GalleryPicActivity.class);
                startActivity(intent);
                Answers.getInstance().logCustom(new CustomEvent("home").putCustomAttribute("button ", "photo"));
            }
        });

        findViewById(R.id.btn_img_home_mycollage_ad_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the collage package is installed, its HomeActivity is opened. Otherwise a
                // RecommendDialog (type 1) is shown instead.
                if (OtherApp.isInstalled(HomeActivity.this, "mobi.alriro.mycollage")) {
                    OtherApp.openIntentOrInMarket(HomeActivity.this, "mobi.alriro.mycollage",
                            "mobi.alriro.mycollage.activity.HomeActivity");
                } else {
                    RecommendDialog mRecommendDialog = new RecommendDialog(HomeActivity.this, 1);
                    mRecommendDialog.show();
                }
                Answers.getInstance().logCustom(new CustomEvent("home").putCustomAttribute("button ", "mycollage_ad"));
            }
        });

        // The helper is only attached on systems where PermissionsHelper.isMorHigher() is true.
        // Elsewhere onResume treats permissions as satisfied.
        if (PermissionsHelper.isMorHigher()) {
            setupPermissions();
        }
        // Replaces the static listener on VideoProject with one whose logCustom does nothing, so
        // calls made through it are dropped.
        VideoProject.fabricLogListener = new FabricLogListener() {
            @Override
            public void logCustom(String page , String resource, String button) {

            }
        };
        // Must run after setContentView, because it looks up views in the inflated layout.
        loadXiaomi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        final Bitmap homeBg;
        final Bitmap openVideoImageBitMap;
        final Bitmap openPicImageBitMap;
        final Bitmap logoImageBitMap;
        final Bitmap myCollageBitMap;
        boolean isMinScreen = false;
        // Screens up to 640 pixels wide load every asset through the overload that takes the extra
        // argument 2.
        if (ScreenInfoUtil.screenWidth(this) <= 640) {
            isMinScreen = true;
        }
        if (isMinScreen) {
            openVideoImageBitMap = BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_video_bj.webp", 2);
        } else {
            openVideoImageBitMap = BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_video_bj.webp");
        }
        if (isMinScreen) {
            openPicImageBitMap = BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_photo_bj.webp", 2);
        } else {
            openPicImageBitMap = BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_photo_bj.webp");
        }
        if (isMinScreen) {
            logoImageBitMap = BitmapUtil.getImageFromAssetsFile(getResources(), SysConfig.isChina ? "home/china_mago_video_text.webp" : "home/mago_video_text.webp", 2);
        } else {
            logoImageBitMap = BitmapUtil.getImageFromAssetsFile(getResources(), SysConfig.isChina ? "home/china_mago_video_text.webp" : "home/mago_video_text.webp");
        }
        // The same tile uses a different asset depending on whether the collage package is
        // installed. This is re-evaluated on every onStart.
        if (OtherApp.isInstalled(HomeActivity.this, "mobi.alriro.mycollage")) {
            if (isMinScreen) {
                myCollageBitMap = BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_mycollage_bj.webp", 2);
            } else {
                myCollageBitMap = BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_mycollage_bj.webp");
            }
        } else {
            if (isMinScreen) {
                myCollageBitMap = BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_mycollage_bj_ad.webp", 2);
            } else {
                myCollageBitMap = BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_mycollage_bj_ad.webp");
            }
        }
        myCollageAdImage.setImageBitmap(myCollageBitMap);
        openVideoImage.setImageBitmap(openVideoImageBitMap);
        openPicImage.setImageBitmap(openPicImageBitMap);
        // The background is rendered fresh on each start, because onStop recycles the previous
        // one.
        homeBg = getHomeBgImageBitmap();
        homeImage.setImageBitmap(homeBg);
        logoImage.setImageBitmap(logoImageBitMap);
    }

    public Bitmap getHomeBgImageBitmap() {
        // Output width is 600 pixels, or 400 on low-end phones.
        int max = 600;
        if (RightVideoApplication.isLowPhone) {
            max = 400;
        }
        // Height scales with HWScale(). For example, a scale of 1.5 turns 600 into 900.
        int maxY = (int) (max * RightVideoApplication.HWScale());
        Bitmap backgroundBitmap = BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_home_bj.webp");
        Bitmap result = Bitmap.createBitmap(max, maxY, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            // REPEAT on both axes tiles the asset across the whole output bitmap, whatever its
            // size.
            BitmapShader shader = new BitmapShader(backgroundBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            paint.setShader(shader);
        }
        paint.setAntiAlias(true);
        Canvas c = new Canvas(result);
        // drawPaint fills the entire canvas. If the asset failed to load there is no shader, and
        // the fill uses the Paint's default colour, black.
        c.drawPaint(paint);
        paint.setShader(null);
        // It is safe to recycle the source here because its pixels have already been drawn into
        // result, which does not depend on it.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
        }
        return result;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The exception is caught and printed so that onStop always finishes. The views are
        // reloaded in the next onStart.
        try {
            BitmapUtil.RecycleImageView(openPicImage);
            BitmapUtil.RecycleImageView(openVideoImage);
            BitmapUtil.RecycleImageView(myCollageAdImage);
            BitmapUtil.RecycleImageView(homeImage);
            BitmapUtil.RecycleImageView(logoImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only re-checks while the flag is still false, so once permissions are satisfied this
        // block is skipped.
        if (PermissionsHelper.isMorHigher() && !mPermissionsSatisfied) {
            if (mPermissionsHelper != null) {
                if (mPermissionsHelper.checkPermissions()) {
                    mPermissionsSatisfied = true;
                }
            } else {
                // With no helper attached there is nothing to check, so permissions count as
                // satisfied.
                mPermissionsSatisfied = true;
            }
        }
        // Runs on every resume, not just the first.
        FileUtils.getInstance(getApplicationContext()).copyAssetsToSD("music", dir);
        // isCreate starts true and is cleared here, so the delayed hide is posted only on the
        // first resume of this instance.
        if (isCreate) {
            isCreate = false;
            // delxiaomi runs on this handler's thread two seconds after the first resume, hiding
            // the overlay.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    delxiaomi();
                }
            }, 2000);
        }
    }

    /**
     * 小米信息所使用代码
     */
    private boolean isCreate = true;
    /**
     * Created during instance initialisation, so it is bound to the looper of the thread that
     * constructs the activity.
     */
    private Handler handler = new Handler();

    private void loadXiaomi() {
        RelativeLayout view = findViewById(R.id.xiaomi_layout);
        // An empty listener still makes the overlay clickable, so taps on it are consumed instead
        // of reaching the tiles underneath.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        TextView xiaomi_magovideo = findViewById(R.id.txt_magovideo);
        xiaomi_magovideo.setTypeface(RightVideoApplication.TextFont);
        if (SysConfig.isChina) {
            xiaomi_magovideo.getPaint().setFakeBoldText(true);
        }
    }

    private void delxiaomi() {
        RelativeLayout view = findViewById(R.id.xiaomi_layout);
        // GONE also removes the overlay from layout, not only from view.
        view.setVisibility(View.GONE);
    }

    /**
     * @Brief 设置运行时权限
     */
    private void setupPermissions() {
        mPermissionsHelper = PermissionsHelper.attach(this);
        // Only stores the list of permissions. onResume then asks the helper whether they are
        // granted via checkPermissions.
        mPermissionsHelper.setRequestedPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    @Override
    public void onPermissionsSatisfied() {
        // Lets onResume skip its check from then on.
        mPermissionsSatisfied = true;
    }

    @Override
    public void onPermissionsFailed(String[] failedPermissions) {
        mPermissionsSatisfied = false;
        Toast.makeText(this, "shadercam needs all permissions to function, please try again.", Toast.LENGTH_LONG).show();
        // Any denied permission closes the home screen after the toast is shown.
        finish();
    }


}
