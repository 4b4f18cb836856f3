/*
 * Builds the app's pop-up dialogs as static factory methods, each inflating a layout, wiring its
 * buttons and sizing the window from the screen's display metrics, most often to 80% of the screen
 * width. Most methods return an unshown Dialog for the caller to show, while Advertising, Is_real,
 * Close, mineDialog and show call show() themselves; show displays nothing when neither map app is
 * installed. Two static fields carry state between calls: jd is the step counter for the timed
 * sequence in dialog_clear, and no is the payment method picked in mineDialog. Button handlers
 * hand off to other app code: HttpRts for payment and invoice requests, OpenAPP for map apps,
 * PayUtil for sharing, or starting activities. Advertising calls configImageLoader before it
 * builds the pager adapter, so images load with that configuration.
 */
package com.melteto.yongche.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tendcloud.tenddata.TCAgent;
import com.melteto.yongche.R;
import com.melteto.yongche.activity.Invoice_Start;
import com.melteto.yongche.base.InterfaceKey;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.show.Personal_Activity;
import com.melteto.yongche.show.Qualification;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.GlideRoundTransform;
import com.melteto.yongche.util.Main;
import com.melteto.yongche.util.OpenAPP;
import com.melteto.yongche.util.PayUtil;
import com.melteto.yongche.viewpage.AutoSwitchAdapter;
import com.melteto.yongche.viewpage.AutoSwitchView;
import com.melteto.yongche.viewpage.LoopViewPojo;
import com.melteto.yongche.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 弹出框方法
 */
@SuppressLint("InflateParams")
public class DialogUtil {
    //验证个人信息时使用，判断应该执行哪个步骤
    static int jd = 1;

    /**
     * @Description 默认弹出框
     */
    public static Dialog mydialog(Context at) {
        // Base dialog with only the shared common_wdailog layout; both cancel flags are false, so
        // back and outside taps cannot close it and the caller must dismiss it from its own code.
        Dialog mydialog = new Dialog(at, R.style.mydialog);
        mydialog.setContentView(R.layout.common_wdailog);
        mydialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        mydialog.setCancelable(false);// 按后退键Dialog不消失
        // The window attributes are read, changed and written back; a 1080 px wide screen gives a
        // dialog 864 px wide, and the cast to int drops any fraction.
        WindowManager.LayoutParams params = mydialog.getWindow().getAttributes();
        DisplayMetrics dm = at.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = (int) (width * 0.8);
        mydialog.getWindow().setAttributes(params);
        return mydialog;
    }

    /**
     * @Description 用户认证时候判断用的弹出框
     */
    public static Dialog dialog_clear(final Activity at, final int i, final String err) {
        // Reset jd so the sequence starts at the first row even if an earlier sequence stopped
        // partway; jd is static, so every sequence that is running advances the same counter.
        jd = 1;
        final Dialog mydialog = new Dialog(at, R.style.mydialog);
        View view = LayoutInflater.from(at).inflate(R.layout.dialog_clear, null);
        final ProgressBar pb_clear_1 = (ProgressBar) view.findViewById(R.id.pb_clear_1);
        final ProgressBar pb_clear_2 = (ProgressBar) view.findViewById(R.id.pb_clear_2);
        final ProgressBar pb_clear_3 = (ProgressBar) view.findViewById(R.id.pb_clear_3);
        final ImageView iv_clear_v1 = (ImageView) view.findViewById(R.id.iv_clear_v1);
        final ImageView iv_clear_v2 = (ImageView) view.findViewById(R.id.iv_clear_v2);
        final ImageView iv_clear_v3 = (ImageView) view.findViewById(R.id.iv_clear_v3);
        final TextView tv_clear_t1 = (TextView) view.findViewById(R.id.tv_clear_t1);
        final TextView tv_clear_t2 = (TextView) view.findViewById(R.id.tv_clear_t2);
        final TextView tv_clear_t3 = (TextView) view.findViewById(R.id.tv_clear_t3);
        mydialog.setContentView(view);
        mydialog.setCancelable(false);// 按后退键Dialog不消失
        // The Handler is created on the calling thread's looper, so this method must run on a
        // thread with a looper, normally the UI thread, and each step then runs there.
        final Handler hand = new Handler();
        // One Runnable drives all steps: each run handles the step named by jd, raises jd and
        // posts itself again one second later, so rows 1, 2 and 3 finish at about 1 s, 2 s and 3
        // s, and step 4 at about 4 s closes everything.
        final Runnable run = new Runnable() {
            @Override
            public void run() {
                // A jd outside 1 to 4 matches no case, so the runnable stops without posting again
                // and the dialog stays open.
                switch (jd) {
                    case 1:
                        pb_clear_1.setVisibility(View.GONE);
                        iv_clear_v1.setVisibility(View.VISIBLE);
                        // i == 1 marks success, shown as black text; any other value is treated as
                        // failure, with red text and the red warning icon in place of the default
                        // tick.
                        if(i==1){
                            tv_clear_t1.setText("芝麻信用解除成功");
                            tv_clear_t1.setTextColor(at.getResources().getColor(R.color.black));
                        }else{
                            tv_clear_t1.setText("芝麻信用解除失败");
                            tv_clear_t1.setTextColor(at.getResources().getColor(R.color.red));
                            iv_clear_v1.setImageResource(R.drawable.red_jingao);
                        }
                        // Raise the counter before reposting, so the next run moves on to the next
                        // row instead of repeating this one.
                        jd++;
                        hand.postDelayed(this, 1000);
                        break;
                    case 2:
                        pb_clear_2.setVisibility(View.GONE);
                        iv_clear_v2.setVisibility(View.VISIBLE);
                        if(i==1){
                            tv_clear_t2.setText("驾驶证解除成功");
                            tv_clear_t2.setTextColor(at.getResources().getColor(R.color.black));
                        }else{
                            tv_clear_t2.setText("驾驶证解除失败");
                            tv_clear_t2.setTextColor(at.getResources().getColor(R.color.red));
                            iv_clear_v2.setImageResource(R.drawable.red_jingao);
                        }
                        jd++;
                        hand.postDelayed(this, 1000);
                        break;
                    case 3:
                        pb_clear_3.setVisibility(View.GONE);
                        iv_clear_v3.setVisibility(View.VISIBLE);
                        if(i==1){
                            tv_clear_t3.setText("身份证解除成功");
                            tv_clear_t3.setTextColor(at.getResources().getColor(R.color.black));
                        }else{
                            tv_clear_t3.setText("身份证解除失败");
                            tv_clear_t3.setTextColor(at.getResources().getColor(R.color.red));
                            iv_clear_v3.setImageResource(R.drawable.red_jingao);
                        }
                        jd++;
                        hand.postDelayed(this, 1000);
                        break;
                    // Final step: set jd back to 1, show err as a toast, close the dialog and,
                    // only on success, finish the calling activity; no repost is made, so the loop
                    // ends here.
                    case 4:
                        jd=1;
                        MyToast.AsToast(err,at);
                        mydialog.dismiss();
                        if(i==1){
                            at.finish();
                        }
                        break;
                }
            }
        };
        // Posting starts at once, whether or not the caller has shown the dialog yet; the steps
        // change views and dismiss the dialog whenever they run.
        hand.postDelayed(run, 1000);
        WindowManager.LayoutParams params = mydialog.getWindow().getAttributes();
        DisplayMetrics dm = at.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = (int) (width * 0.8);
        mydialog.getWindow().setAttributes(params);
        return mydialog;
    }

    /**
     * @Description 新人驾到
     */
    public static Dialog xqdialog(Context at) {
        // Welcome dialog with one confirm button that only dismisses it; outside taps are ignored,
        // but the back key can still cancel it because setCancelable is left at its default.
        final Dialog mydialog = new Dialog(at, R.style.mydialog);
        View view = LayoutInflater.from(at).inflate(R.layout.dialog_xq, null);
        TextView tv_xq_dialog_qd = (TextView) view
                .findViewById(R.id.tv_xq_dialog_qd);
        tv_xq_dialog_qd.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mydialog.dismiss();
            }
        });
        mydialog.setContentView(view);
        // 设置点击屏幕Dialog不消失
        mydialog.setCanceledOnTouchOutside(false);
        // Same 80%-width sizing as the other dialogs, applied before the dialog is returned
        // unshown.
        WindowManager.LayoutParams params = mydialog.getWindow()
                .getAttributes();
        DisplayMetrics dm = at.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = (int) (width * 0.8);
        mydialog.getWindow().setAttributes(params);
        return mydialog;
    }

    /**
     * @Description 拨打电话
     */
    public static Dialog Dialog(final Context at, String pay,
                                String cont, final String tel, String status) {
        // Call prompt built on the payphone layout; pay is the label of the call button and cont
        // is the message text.
        final Dialog builder = new Dialog(at, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(at).inflate(R.layout.payphone, null);
        Button tv_payphone_pay = (Button) view.findViewById(R.id.tv_payphone_pay);
        Button tv_payphone_close = (Button) view.findViewById(R.id.tv_payphone_close);
        Button tv_payphone_sure = (Button) view.findViewById(R.id.tv_payphone_sure);
        LinearLayout ll_payphone_btn = (LinearLayout) view.findViewById(R.id.ll_payphone_btn);
        // status "1" shows the two-button row (call and close) and hides the single confirm
        // button; any other value does the reverse, so only a confirm button that dismisses is
        // offered; status must not be null, since equals is called on it.
        tv_payphone_sure.setVisibility(status.equals("1") ? View.GONE : View.VISIBLE);
        ll_payphone_btn.setVisibility(status.equals("1") ? View.VISIBLE : View.GONE);
        TextView tv_payphone_cont = (TextView) view.findViewById(R.id.tv_payphone_cont);
        tv_payphone_cont.setText(cont);
        tv_payphone_pay.setText(pay);
        tv_payphone_pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // ACTION_DIAL opens the dialer with "tel:" plus the number filled in, for example
                // "tel:" + "4001234567", and does not place the call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tel));
                // NEW_TASK lets the dialer start even when at is a non-Activity Context such as
                // the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                at.startActivity(intent);
            }
        });
        tv_payphone_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        tv_payphone_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.setContentView(view);
        WindowManager.LayoutParams params = builder.getWindow()
                .getAttributes();
        DisplayMetrics dm = at.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = (int) (width * 0.8);
        builder.getWindow().setAttributes(params);
        return builder;
    }

    /**
     * @param :运行的活动
     * @return 广告
     * @Description :展示广告
     */
    public static Dialog Advertising(final Activity at,
                                     List<Map<String, String>> list) {
        // Advertising pager dialog; it shows itself and returns the dialog so the caller can
        // dismiss it later.
        final Dialog builder = new Dialog(at, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(at).inflate(R.layout.advertising, null);
        builder.setContentView(view);
        builder.setCanceledOnTouchOutside(false);
        // The image loader is configured before the adapter is built, so the pages load their
        // images with these options.
        configImageLoader(at);
        List<LoopViewPojo> _pojos = new ArrayList<LoopViewPojo>();
        // Each map becomes one page: "img" gives the picture URL, "to_url" the link and "activity"
        // the target; a missing key leaves that field null, and an empty list yields a pager with
        // no pages.
        for (Map<String, String> map : list) {
            LoopViewPojo lp = new LoopViewPojo();
            lp.bannerpicurl = map.get("img");
            lp.bannerlinkurl = map.get("to_url");
            lp.activity = map.get("activity");
            _pojos.add(lp);
        }
        ImageView iv_advertising_close = (ImageView) builder
                .findViewById(R.id.iv_advertising_close);
        // The views are found on the dialog itself, which works because setContentView was already
        // called with the inflated view.
        AutoSwitchView _viewPager = (AutoSwitchView) builder
                .findViewById(R.id.vp);
        AutoSwitchAdapter mAdapter = new AutoSwitchAdapter(at, _pojos);
        _viewPager.setAdapter(mAdapter);
        iv_advertising_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TCAgent.onEvent(at, "用户关闭广告");
                builder.dismiss();
            }
        });
        // The window is sized after show(); setAttributes on the live window applies the new size
        // at once.
        builder.show();
        WindowManager.LayoutParams params = builder.getWindow()
                .getAttributes();
        DisplayMetrics dm = at.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = (int) (width * 0.8);
        // The height is fixed at 70% of the screen, for example 1344 px on a 1920 px screen, so
        // the pager has a set area to fill.
        params.height = (int) (dm.heightPixels * 0.7);
        builder.getWindow().setAttributes(params);
        return builder;
    }

    /**
     * @param :上下文
     * @Description :配置ImageLoder
     */
    public static void configImageLoader(Context context) {
        // 初始化ImageLoader
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.icon_stub) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.icon_empty) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.icon_error) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                .build(); // 创建配置过得DisplayImageOption对象

        // Loader threads run at NORM_PRIORITY - 2 (priority 3); LIFO order loads the newest
        // request first, disk cache files are named by the MD5 of the URL, and only one size of
        // each image is kept in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).defaultDisplayImageOptions(options)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        // Applies the configuration to the shared ImageLoader singleton; Advertising calls this
        // method again each time it runs.
        ImageLoader.getInstance().init(config);
    }

    /**
     * @param :运行的活动
     * @return :个人认证会员
     * @Description :个人认证前的提示
     */
    public static Dialog Is_real(final Activity at) {
        // Gate shown before personal verification: both buttons finish the calling activity, so
        // the user either goes on to Qualification or leaves this screen.
        final Dialog builder = new Dialog(at, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(at).inflate(R.layout.payphone, null);
        Button tv_payphone_pay = (Button) view.findViewById(R.id.tv_payphone_pay);
        Button tv_payphone_close = (Button) view.findViewById(R.id.tv_payphone_close);
        TextView tv_payphone_cont = (TextView) view.findViewById(R.id.tv_payphone_cont);
        tv_payphone_cont.setText("您还没有认证,是否前去认证？");
        tv_payphone_pay.setText("去认证");
        // Start Qualification before finishing, so the new screen opens from the current task and
        // at leaves the back stack.
        tv_payphone_pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                at.startActivity(new Intent(at, Qualification.class));
                at.finish();
            }
        });
        // Declining also finishes at, so an unverified user cannot stay on the screen that asked
        // for verification.
        tv_payphone_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                at.finish();
            }
        });
        builder.setContentView(view);
        // Not cancelable, so back cannot skip the choice; one of the two buttons must be used.
        builder.setCancelable(false);
        builder.show();
        WindowManager.LayoutParams params = builder.getWindow()
                .getAttributes();
        DisplayMetrics dm = at.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = (int) (width * 0.8);
        builder.getWindow().setAttributes(params);
        return builder;
    }

    /**
     * @Description : 跳转地图选择的弹出框
     */
    public static void show(final Activity at, final String golon,
                            final String golat, final String jd, final String wd) {
        // Bottom-sheet chooser for opening a route in one of two map apps; golon and golat are
        // passed to both apps, and jd and wd only to the first. The String parameter jd hides the
        // static field jd inside this method.
        final Dialog dialog = new Dialog(at, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(at).inflate(R.layout.gotpmap, null);
        LinearLayout ll_goto_baidumap = (LinearLayout) inflate
                .findViewById(R.id.ll_goto_baidumap);
        LinearLayout ll_goto_minimap = (LinearLayout) inflate
                .findViewById(R.id.ll_goto_minimap);
        // Each row hands the coordinates to OpenAPP and then dismisses the sheet.
        ll_goto_baidumap.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenAPP.goToBaiduMap(at, golon, golat, jd, wd);
                dialog.dismiss();
            }
        });
        ll_goto_minimap.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenAPP.goTominimap(at, golon, golat);
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // BOTTOM gravity with the width set to the full display width makes the dialog sit as a
        // sheet along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        lp.width = d.getWidth();
        dialogWindow.setAttributes(lp);
        // If neither package is installed, a toast asks the user to install one and the method
        // returns without showing the dialog it has built.
        if (!OpenAPP.isInstallByRead("com.autonavi.minimap")
                && !OpenAPP.isInstallByRead("com.baidu.BaiduMap")) {
            MyToast.AsToast("请您安装百度地图或者高德地图~", at);
            return;
        }
        // With only one app installed, the row for the missing app is hidden, so every visible row
        // opens an installed app.
        if (!OpenAPP.isInstallByRead("com.autonavi.minimap")) {
            ll_goto_minimap.setVisibility(View.GONE);
        }
        if (!OpenAPP.isInstallByRead("com.baidu.BaiduMap")) {
            ll_goto_baidumap.setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * @param context :运行的活动
     * @return 关闭
     * @Description :关闭当前页面并返回登录页
     */
    public static Dialog Close(final Activity context) {
        // Session-end dialog with one button; it is not cancelable, so the user can only go on to
        // the login screen.
        final Dialog builder = new Dialog(context, R.style.ActionSheetDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_close,
                null);
        view.findViewById(R.id.tv_button_close).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        context.finish();
                        // CLEAR_TASK together with NEW_TASK removes every activity in the task and
                        // starts LoginActivity as its only one, so back cannot return to a
                        // logged-in screen.
                        context.startActivity(new Intent(context,
                                LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });
        builder.setContentView(view);
        builder.setCancelable(false);
        builder.show();
        WindowManager.LayoutParams params = builder.getWindow()
                .getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = (int) (width * 0.8);
        builder.getWindow().setAttributes(params);
        return builder;
    }

    /**
     * @return :规则
     * @Description : 排行榜规则
     */
    public static Dialog dialog_gz(Context at) {
        // Full-screen page of ranking rules; only the back row inside the layout closes it, since
        // outside taps are ignored.
        final Dialog mydialog = new Dialog(at, R.style.ActionSheetDialogStyleNo);
        mydialog.setContentView(R.layout.rankinglist_guize);
        mydialog.setCanceledOnTouchOutside(false);
        mydialog.findViewById(R.id.ll_ranking_back).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mydialog.dismiss();
                    }
                });
        WindowManager.LayoutParams params = mydialog.getWindow()
                .getAttributes();
        DisplayMetrics dm = at.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Width and height are the full screen size in pixels rather than 80%, so the rules cover
        // the whole display.
        params.width = width;
        params.height = dm.heightPixels;
        mydialog.getWindow().setAttributes(params);
        return mydialog;
    }

    /**
     * @Description 排行榜详情
     */
    public static Dialog dialog_Ranking(final Context at,
                                        final Map<String, String> map) {
        // Ranking detail card filled from one entry map; the keys read are pic, head_pic,
        // display_name, id, sign, member_id and index.
        final Dialog mydialog = new Dialog(at, R.style.ActionSheetDialogStyle);
        mydialog.setContentView(R.layout.dialog_ranking);
        mydialog.setCanceledOnTouchOutside(false);
        ImageView iv_dialog_ranking_hand = (ImageView) mydialog
                .findViewById(R.id.iv_dialog_ranking_hand);
        ImageView iv_dialog_ranking_icon = (ImageView) mydialog
                .findViewById(R.id.iv_dialog_ranking_icon);
        TextView tv_dialog_ranking_name = (TextView) mydialog
                .findViewById(R.id.tv_dialog_ranking_name);
        TextView tv_dialog_ranking_no = (TextView) mydialog
                .findViewById(R.id.tv_dialog_ranking_no);
        // Only the first comma-separated picture is used, with Main.MAXICON appended;
        // "a.jpg,b.jpg" loads "a.jpg" + MAXICON. A missing "pic" key makes split throw, so the map
        // must contain it.
        Glide.with(at).load(map.get("pic").split(",")[0] + Main.MAXICON)
                .placeholder(R.drawable.loading)
                .error(R.drawable.error).into(iv_dialog_ranking_hand);
        // The head picture loads with placeholder and error images and is passed through
        // GlideRoundTransform with the value 50.
        Glide.with(at).load(map.get("head_pic"))
                .placeholder(R.drawable.loading).error(R.drawable.error)
                .transform(new GlideRoundTransform(at, 50))
                .into(iv_dialog_ranking_icon);
        tv_dialog_ranking_name.setText(map.get("display_name"));
        // The id is shown as the rank label, for example id "3" gives "NO 3  ".
        tv_dialog_ranking_no.setText("NO " + map.get("id") + "  ");
        mydialog.findViewById(R.id.btn_dialog_ranking_gr).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mydialog.dismiss();
                        Intent intent = new Intent(at,
                                Personal_Activity.class);
                        // The opened profile screen receives the entry's fields as extras; the
                        // ranking extra comes from the "index" key, not from "id".
                        intent.putExtra("sign", map.get("sign"));
                        intent.putExtra("display_name",
                                map.get("display_name"));
                        intent.putExtra("member_id", map.get("member_id"));
                        intent.putExtra("id", map.get("id"));
                        intent.putExtra("head_pic", map.get("head_pic"));
                        intent.putExtra("ranking", map.get("index"));
                        at.startActivity(intent);
                    }
                });
        mydialog.findViewById(R.id.iv_dialog_ranking_close)
                .setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mydialog.dismiss();
                    }
                });
        WindowManager.LayoutParams params = mydialog.getWindow()
                .getAttributes();
        DisplayMetrics dm = at.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = (int) (width * 0.8);
        mydialog.getWindow().setAttributes(params);
        return mydialog;
    }

    /**
     * @return 众筹规则
     */
    public static Dialog dialog_CrowdFundig_GZ(Context at) {
        // Full-screen crowdfunding rules page; like dialog_gz, only its back row dismisses it.
        final Dialog mydialog = new Dialog(at, R.style.ActionSheetDialogStyle);
        mydialog.setContentView(R.layout.dialog_rcrowdfunding_gz);
        mydialog.setCanceledOnTouchOutside(false);
        mydialog.findViewById(R.id.ll_rcrowdfunding_dialog_back)
                .setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mydialog.dismiss();
                    }
                });
        WindowManager.LayoutParams params = mydialog.getWindow()
                .getAttributes();
        DisplayMetrics dm = at.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Sized to the whole screen, like dialog_gz.
        params.width = width;
        params.height = dm.heightPixels;
        mydialog.getWindow().setAttributes(params);
        return mydialog;
    }

    /**
     * @Description 充值成功
     */
    public static Dialog dialog(Context at) {
        // Top-up success notice; both cancel flags are false, so its confirm button is the only
        // way to close it.
        final Dialog mydialog = new Dialog(at, R.style.mydialog);
        mydialog.setContentView(R.layout.czcg_dialog);
        mydialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        // Its one button only dismisses; the caller does anything that must follow.
        mydialog.setCancelable(false);// 按后退键Dialog不消失
        mydialog.findViewById(R.id.btn_czcg_).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mydialog.dismiss();
                    }
                });
        WindowManager.LayoutParams params = mydialog.getWindow()
                .getAttributes();
        DisplayMetrics dm = at.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = (int) (width * 0.8);
        mydialog.getWindow().setAttributes(params);
        return mydialog;
    }

    /**
     * @Description 微信分享
     */
    public static Dialog WxApiFx(final Activity cont, final String id,
                                 final String heand, final String context) {
        // Bottom-sheet with two share targets; each tap calls setfx with type 0 or 1 and then
        // dismisses the sheet.
        final Dialog dialog = new Dialog(cont, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(cont).inflate(
                R.layout.dialog_wxapi_fx, null);
        inflate.findViewById(R.id.iv_wxapi_fx_py).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Type 0 is used for the first target and passes heand then context as
                        // title and text.
                        setfx(cont, 0, id, heand, context);
                        dialog.dismiss();
                    }
                });
        inflate.findViewById(R.id.iv_wxapi_fx_pyq).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Type 1 is used for the second target and passes context and heand in the
                        // opposite order to the first.
                        setfx(cont, 1, id, context, heand);
                        dialog.dismiss();
                    }
                });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        // Full display width, like show, so the sheet spans the bottom edge.
        lp.width = d.getWidth();
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    /**
     * Shares the crowdfunding detail page for project id, with the app's zf drawable as thumbnail;
     * type picks the share target.
     */
    public static void setfx(Activity cont, int type, String id,
                             String heand, String context) {
        // The link is FXURL plus a hash route; id "42" gives FXURL +
        // "#/crowdFunding/fundingDetail?crd_id=42&share=1". The thumbnail is decoded from
        // resources on each call.
        PayUtil.WxUrlShare(cont, InterfaceKey.FXURL
                + "#/crowdFunding/fundingDetail?crd_id=" + id + "&share=1",
                heand, context,
                BitmapFactory.decodeResource(cont.getResources(), R.drawable.zf),
                type);
    }

    /**
     * @Description 积分支付
     */
    public static int no = 0;

    /**
     * Full-screen payment sheet: pay_money is only displayed, while real_money and redId go into
     * the request; the result reaches ordersPaycallback, and the sheet is shown here rather than
     * returned.
     */
    public static void mineDialog(String text, final double real_money,
                                  double pay_money, final Context cont, final String redId, final OkHttpClientManager.ResultCallback<Map<String, String>> ordersPaycallback) {
        // Each dialog starts with no method chosen, so a choice made in an earlier one is not used.
        no = 0;
        // The dialog is local and not returned, so only its own back row can close it from code.
        final Dialog builder = new Dialog(cont, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(cont).inflate(R.layout.paymoney, null);
        final ImageView iv_paymoney_chonse2 = (ImageView) view.findViewById(R.id.iv_paymoney_chonse2);
        final ImageView iv_paymoney_chonse1 = (ImageView) view.findViewById(R.id.iv_paymoney_chonse1);
        TextView tv_paymoney_money = (TextView) view.findViewById(R.id.tv_paymoney_money);
        final TextView tv_paymoney_text = (TextView) view.findViewById(R.id.tv_paymoney_text);
        ((TextView) view.findViewById(R.id.tv_newhand)).setText("支付");
        // The amount is shown as "￥" plus the double's string form, so 30 shows as "￥30.0".
        tv_paymoney_money.setText("￥" + pay_money);
        tv_paymoney_text.setText(text);
        view.findViewById(R.id.ll_newhand_back).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        // This row sets no to 1, marks iv_paymoney_chonse2 as chosen and grays
        // iv_paymoney_chonse1; the second row sets no to 2 and does the reverse.
        view.findViewById(R.id.ll_pay_zhifubao).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                no = 1;
                iv_paymoney_chonse2.setImageResource(R.drawable.chos);
                iv_paymoney_chonse1.setImageResource(R.drawable.gray);
            }
        });
        view.findViewById(R.id.ll_pay_weixin).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                no = 2;
                iv_paymoney_chonse1.setImageResource(R.drawable.chos);
                iv_paymoney_chonse2.setImageResource(R.drawable.gray);
            }
        });
        view.findViewById(R.id.btn_paymoney_pay)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no method picked (no == 0) the pay button does nothing, so a method
                        // must be chosen before a request is sent.
                        if (no == 1) {
                            // real_money goes as its string form plus a flag, for example 12.5
                            // sends "12.5" and "1", while 0.0 sends "0.0" and "0"; the stored
                            // token from AccountDao authenticates the call.
                            HttpRts.ordersPay(AccountDao.selectToken(), real_money + "", real_money > 0 ? "1" : "0", redId, ordersPaycallback);
                        } else if (no == 2) {
                            HttpRts.ordersPay(AccountDao.selectToken(), real_money + "", real_money > 0 ? "1" : "0", redId, ordersPaycallback);
                        }

                    }
                });
        builder.setContentView(view);
        builder.show();
        WindowManager.LayoutParams params = builder.getWindow()
                .getAttributes();
        DisplayMetrics dm = cont.getResources().getDisplayMetrics();
        // Width and height take the full screen, so the sheet covers the whole display.
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        builder.getWindow().setAttributes(params);
    }

    /**
     * @Description 错误弹窗
     */
    public static Dialog ErrorDialog(Context at, String text) {
        // Error notice showing the given text with one confirm button that dismisses it; outside
        // taps are ignored.
        final Dialog mydialog = new Dialog(at, R.style.mydialog);
        View view = LayoutInflater.from(at).inflate(R.layout.dialog_error, null);
        TextView tv_error_dialog_text = (TextView) view.findViewById(R.id.tv_error_dialog_text);
        tv_error_dialog_text.setText(text);
        // The button only closes the dialog; any follow-up action is left to the caller.
        view.findViewById(R.id.tv_error_dialog_qd).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mydialog.dismiss();
            }
        });
        mydialog.setContentView(view);
        // 设置点击屏幕Dialog不消失
        mydialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = mydialog.getWindow().getAttributes();
        DisplayMetrics dm = at.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = (int) (width * 0.8);
        mydialog.getWindow().setAttributes(params);
        return mydialog;
    }

    /**
     * @Description 普通有标题的弹窗
     */
    public static Dialog Dialog_Point(Context at, String title, String text) {
        // Same as ErrorDialog but with a title line set above the text.
        final Dialog mydialog = new Dialog(at, R.style.mydialog);
        View view = LayoutInflater.from(at).inflate(R.layout.dialog_point, null);
        TextView tv_point_dialog_text = (TextView) view.findViewById(R.id.tv_point_dialog_text);
        TextView tv_point_dialog_title = (TextView) view.findViewById(R.id.tv_point_dialog_title);
        tv_point_dialog_text.setText(text);
        tv_point_dialog_title.setText(title);
        view.findViewById(R.id.tv_point_dialog_qd).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mydialog.dismiss();
            }
        });
        mydialog.setContentView(view);
        // 设置点击屏幕Dialog不消失
        mydialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = mydialog.getWindow().getAttributes();
        DisplayMetrics dm = at.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = (int) (width * 0.8);
        mydialog.getWindow().setAttributes(params);
        return mydialog;
    }

    /**
     * Invoice confirmation: it shows the buyer details for review and sends the application only
     * when the user confirms.
     */
    public static Dialog Dialog_Invoice(final Invoice_Start at, final String service_type, final String gmf_mc,
                                        final String gmf_nsrsbh, final String address, final String phone,
                                        final String bank, final String bank_account, final String emila, final String record_id,
                                        final String money, final String type, final String num, final OkHttpClientManager.ResultCallback<BaseEntity<String>> callback) {
        final Dialog mydialog = new Dialog(at, R.style.mydialog);
        View view = LayoutInflater.from(at).inflate(R.layout.dialog_invoice, null);
        TextView tv_dialog_invoice_name = (TextView) view.findViewById(R.id.tv_dialog_invoice_name);
        TextView tv_dialog_invoice_no = (TextView) view.findViewById(R.id.tv_dialog_invoice_no);
        TextView tv_dialog_invoice_location = (TextView) view.findViewById(R.id.tv_dialog_invoice_location);
        TextView tv_dialog_invoice_phone = (TextView) view.findViewById(R.id.tv_dialog_invoice_phone);
        TextView tv_dialog_invoice_card = (TextView) view.findViewById(R.id.tv_dialog_invoice_card);
        TextView tv_dialog_invoice_cardnum = (TextView) view.findViewById(R.id.tv_dialog_invoice_cardnum);
        TextView tv_dialog_invoice_emila = (TextView) view.findViewById(R.id.tv_dialog_invoice_emila);
        LinearLayout ll_dialog_invoice_location = (LinearLayout) view.findViewById(R.id.ll_dialog_invoice_location);
        LinearLayout ll_dialog_invoice_phone = (LinearLayout) view.findViewById(R.id.ll_dialog_invoice_phone);
        LinearLayout ll_dialog_invoice_card = (LinearLayout) view.findViewById(R.id.ll_dialog_invoice_card);
        LinearLayout ll_dialog_invoice_cardnum = (LinearLayout) view.findViewById(R.id.ll_dialog_invoice_cardnum);
        // Optional rows (address, phone, bank and bank account) are hidden when their value is "";
        // each of these must be non-null, since equals is called on it.
        ll_dialog_invoice_location.setVisibility(address.equals("") ? View.GONE : View.VISIBLE);
        ll_dialog_invoice_phone.setVisibility(phone.equals("") ? View.GONE : View.VISIBLE);
        ll_dialog_invoice_card.setVisibility(bank.equals("") ? View.GONE : View.VISIBLE);
        ll_dialog_invoice_cardnum.setVisibility(bank_account.equals("") ? View.GONE : View.VISIBLE);
        tv_dialog_invoice_name.setText(gmf_mc);
        tv_dialog_invoice_location.setText(address);
        tv_dialog_invoice_no.setText(gmf_nsrsbh);
        tv_dialog_invoice_phone.setText(phone);
        tv_dialog_invoice_card.setText(bank);
        tv_dialog_invoice_cardnum.setText(bank_account);
        tv_dialog_invoice_emila.setText(emila);
        view.findViewById(R.id.btn_dialog_invoice_qx).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mydialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_dialog_invoice_qr).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The argument order for Invoice_apply differs from this method's parameter order,
                // so any change here must follow Invoice_apply's signature; the result goes to
                // callback.
                HttpRts.Invoice_apply(service_type, gmf_mc, gmf_nsrsbh, phone, bank, bank_account,
                        record_id, type, address, emila, money, num, callback);
                // The dialog closes as soon as the request is sent, without waiting for the reply;
                // callback reports the outcome.
                mydialog.dismiss();
            }
        });
        mydialog.setContentView(view);
        // 设置点击屏幕Dialog不消失
        mydialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = mydialog.getWindow().getAttributes();
        DisplayMetrics dm = at.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = (int) (width * 0.8);
        mydialog.getWindow().setAttributes(params);
        return mydialog;
    }
}
