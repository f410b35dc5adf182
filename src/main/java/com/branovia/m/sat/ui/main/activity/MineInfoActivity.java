/*
 * Shows the signed-in user's profile, passed in as a parcelable UserinfoBean, and lets the user
 * change the avatar, nickname, gender and target. To change the avatar, the user opens a popup and
 * picks the camera or the gallery, and the picture goes to the shared temporary file held in
 * savatar and favatar. A gallery picture is first scaled to 320x240 and written there as a JPEG.
 * Either way the system crop screen then writes a 150x150 square back to the same file, and
 * onActivityResult encodes that file as Base64 and posts it with a nonce and an MD5 hash. Nickname
 * and target are edited in other activities whose results update the labels here. Gender is posted
 * directly, and its label changes only when the server replies with "e" equal to "9999".
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.constant.mine.MyTargetAty;
import com.branovia.m.sat.constant.mine.NickAty;
import com.branovia.m.sat.constant.mine.SelectPicPopupWindow;
import com.branovia.m.sat.constant.mine.SelectSexPopupWindow;
import com.branovia.m.sat.databinding.ActivityMineinfoBinding;
import com.branovia.m.sat.entity.MineMenuEntity;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.ui.CircleTransform;
import com.branovia.m.sat.util.ui.ImageRoundCorner;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class MineInfoActivity extends BaseActivity {

    private ActivityMineinfoBinding binding;
    private Intent intent;
    /**
     * Path of the temporary avatar image. It is set when the camera or gallery flow starts and
     * read again by the crop result and by the upload callback, so every step must leave it
     * pointing at the same avatar.jpg.
     */
    private String savatar;
    private File favatar;
    private String changeNicknameApi;
    private SelectPicPopupWindow menuWindow; // 自定义的头像编辑弹出框
    private SelectSexPopupWindow sexWindow; // 自定义的性别编辑弹出框
    private CookieUtil cookieUtil;

    /**
     * Request codes for the avatar flow. onActivityResult also checks 1213 (nickname) and 2312
     * (target), so a new request code must not reuse any of these values.
     */
    private int REQUEST_CODE_PICK_IMAGE = 0;
    private int REQUEST_CODE_CAPTURE_CAMEIA = 1;
    private int REQUEST_CODE_CLIP_PIC = 2;
    public static final int RequestCode=31213;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initUi runs, because initUi fills and wires its views.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_mineinfo);
        initUi();
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initUi() {
        cookieUtil = new CookieUtil(this);
        binding.head.generalatyMiddle.setText("个人信息");
        intent = getIntent();
        // The bean comes from the intent under the key "MineInfoActivity". If it is absent, no
        // field is filled and no row gets a click listener, so the screen stays inert.
        MineMenuEntity.DataBean.UserinfoBean bean = intent.getParcelableExtra("MineInfoActivity");
        if (bean != null) {
            // The avatar is loaded only when its URL is non-empty.
            if(StringUtil.isNotEmpty(bean.getAvatar())) {
                Picasso.with(App.getContext()).load(bean.getAvatar()).transform(new CircleTransform(App.getContext())).into(binding.myinfoatyIvImg);
            }
            binding.myInfoUID.setText(bean.getUid());
            binding.myinfoatyTvNick.setText(bean.getNickname());
            binding.myinfoatyTvSexual.setText(bean.getGender());
            binding.myinfoatyTvTarget.setText(bean.getAim());

            binding.myinfoatyRlChangeimg.setOnClickListener(view ->{
                // The popup is created on every tap and stored in menuWindow, because itemsOnClick
                // dismisses it through that field.
                menuWindow = new SelectPicPopupWindow(MineInfoActivity.this, itemsOnClick);
                menuWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                menuWindow.showAtLocation((View) findViewById(R.id.myinfoaty_main),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            });

            // The nickname row is clickable only when getChangnick is non-zero. Otherwise it gets
            // no listener at all.
            if (bean.getChangnick() != 0) {
                binding.myinfoatyRlNick.setOnClickListener(view -> {
                    changeNicknameApi = bean.getChangeNicknameApi();
                    Intent intent = new Intent(this, NickAty.class);
                    // NickAty receives the nickname currently shown and the change endpoint from
                    // the bean. Its answer comes back under request code 1213.
                    intent.putExtra("nick", binding.myinfoatyTvNick.getText().toString().trim());
                    intent.putExtra("url", changeNicknameApi);
                    startActivityForResult(intent, 1213);
                });
            }
            binding.myinfoatyRlSexual.setOnClickListener(view -> {
                sexWindow = new SelectSexPopupWindow(this, sexitemOnClick);
                sexWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                sexWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                sexWindow.showAtLocation((View) findViewById(R.id.myinfoaty_main),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            });
            binding.myinfoatyRlTarget.setOnClickListener(view -> {
                // This replaces the intent field, which until now held the intent that launched
                // this screen.
                intent = new Intent(this, MyTargetAty.class);
                startActivityForResult(intent, 2312);
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        Date date = null;
        // The current time is formatted to whole seconds and parsed back, so the nonce drops the
        // milliseconds: 12:00:05.731 becomes the epoch value ending in 5000.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = format.format(new Date());
        try {
            date = format.parse(dateString);
            /** 选择照片之后的回调 */
            if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
                // Gallery branch: the temp directory is created if it is missing before avatar.jpg
                // is written into it.
                savatar = Environment.getExternalStorageDirectory().toString() + "/exampleapp/tmp/";
                favatar = new File(savatar);
                if (!favatar.exists()) {
                    favatar.mkdirs();
                }
                savatar = savatar + "avatar.jpg";
                try {
                    Uri uri = data.getData();
                    ContentResolver cr = this.getContentResolver();
                    InputStream inputStream = cr.openInputStream(Uri.parse(uri.toString()));

                    // readStream loads the whole chosen image into memory before it is decoded.
                    byte[] mContent = readStream(inputStream);
                    Bitmap bitmap = getPicFromBytes(mContent, null);
                    // The image is scaled to exactly 320x240 with no rotation, whatever its
                    // original aspect ratio.
                    bitmap = gerZoomRotateBitmap(bitmap, 0);

                    favatar = new File(savatar);
                    OutputStream fout = new FileOutputStream(favatar);

                    // The JPEG is written at quality 90 to avatar.jpg, which clipPhoto then uses
                    // as both the crop input and the crop output.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
                    fout.flush();
                    fout.close();
                    clipPhoto(Uri.fromFile(favatar));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA && resultCode == RESULT_OK) {
                //通过照相获得的照片会存在FILE文件中，不需要进行额外存储。
                savatar = Environment.getExternalStorageDirectory().toString() + "/exampleapp/tmp/avatar.jpg";
                favatar = new File(savatar);
                clipPhoto(Uri.fromFile(favatar));
            }else if (requestCode == REQUEST_CODE_CLIP_PIC && resultCode == RESULT_OK) {
                // The cropped square was written to savatar. If it cannot be decoded, for example
                // because the crop was cancelled and no file exists, the method returns before any
                // upload.
                Bitmap bitmap1 = BitmapFactory.decodeFile(savatar);
                if (bitmap1 == null) {
                    return;
                }

                // The image is re-encoded at quality 100. Base64.DEFAULT wraps its output in
                // lines, and that string is what the hash is computed over.
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                byte[] ba = bao.toByteArray();
                String ba1 = Base64.encodeToString(ba, Base64.DEFAULT);
                // The nonce is the epoch milliseconds (whole seconds) as a decimal string.
                postUserAvter(ba1, date.getTime() + "");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // NickAty and MyTargetAty report success with result code 1 and return the new text under
        // these extra keys.
        if (requestCode == 2312 && resultCode == 1) {
            String targetmsg = data.getStringExtra("targetmsg");
            binding.myinfoatyTvTarget.setText(targetmsg);
        }
        if (requestCode == 1213 && resultCode == 1) {
            String nickname = data.getStringExtra("nickname");
            binding.myinfoatyTvNick.setText(nickname);
        }
    }

    /**
     * 读取流
     * @param inStream
     * @return 字节数组
     * @throws Exception
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        // Reads the stream in 1024-byte chunks until read returns -1, then closes both the buffer
        // and the caller's stream, so the caller must not reuse it.
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        inStream.close();
        return data;
    }
    /**
     * 图片放大缩小
     * @param bmpOrg
     * @param rotate
     * @return
     */
    private Bitmap gerZoomRotateBitmap(Bitmap bmpOrg, int rotate) {
        int width = bmpOrg.getWidth();
        int height = bmpOrg.getHeight();
        int newWidth = 320;
        int newheight = 240;
        // 计算缩放比例
        float sw = ((float) newWidth) / width;
        float sh = ((float) newheight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(sw, sh);
        // The rotation is applied after the scale, and createBitmap with filter true smooths the
        // resized pixels.
        matrix.postRotate(rotate);// 旋转角度
        // 得到新的图片
        Bitmap resizeBitmap = Bitmap.createBitmap(bmpOrg, 0, 0, width, height,
                matrix, true);
        return resizeBitmap;
    }

    /**
     * 获取一张图片
     * @param bytes
     * @param opts
     * @return
     */
    public static Bitmap getPicFromBytes(byte[] bytes,
                                         BitmapFactory.Options opts) {
        // Returns null for null bytes. When opts is present the decode uses it; otherwise the
        // plain overload is used. The else belongs to the inner if.
        if (bytes != null)
            if (opts != null) {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
                        opts);
            } else {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        return null;
    }

    private void postUserAvter(String image, String nonce) {
        HashMap<String, String> params = new HashMap<>();
        params.put("image", image);
        params.put("nonce", nonce);
        // The hash is the MD5 of the stored user id, the Base64 image, the nonce and a fixed
        // suffix, in that order. It is sent beside the image and nonce.
        String hash_md5 = StringUtil.getMD5Str(cookieUtil.getId() + image + nonce + "YOUR_AVATAR_HASH_SALT");
        params.put("hash", hash_md5);
        Subscription un = api.uploadMobile("https://app.example/avatar/uploadMobile", params, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String o) {
                Log.d("用户上传头像", "onSuccess: " + o);
                if (o != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(o);
                        String code = jsonObject.getString("code");
                        // Success is signalled by code "succ". The avatar view is then refilled
                        // from the same temp file, rounded with radius 50. Any other code shows a
                        // retry toast, and JSON errors are only printed.
                        if ("succ".equals(code)) {
                            Bitmap bitmap = BitmapFactory.decodeFile(savatar);
                            binding.myinfoatyIvImg.setImageBitmap(ImageRoundCorner.toRoundCorner_my(bitmap,50));
                            Toast.makeText(MineInfoActivity.this, "上传头像成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MineInfoActivity.this, "上传头像失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The request is registered with the inherited subscription field, as the gender update is
        // too.
        subscription.add(un);

    }

    private void clipPhoto(Uri uri) {
        // Asks the system crop screen for a 1:1 crop scaled to 150x150 and written over favatar.
        // The result comes back under REQUEST_CODE_CLIP_PIC.
        Intent clipIntent = new Intent("com.android.camera.action.CROP");
        //设置数据uri和类型为图片类型
        clipIntent.setDataAndType(uri, "image/*");
        //显示View为可裁剪的
        clipIntent.putExtra("crop", "true");
        //裁剪的宽高的比例为1：1
        clipIntent.putExtra("aspectX", 1);
        clipIntent.putExtra("aspectY", 1);
        //输出图片的宽高均为150
        clipIntent.putExtra("outputX", 150);
        clipIntent.putExtra("outputY", 150);
        //裁剪之后的图片写入favatar文件
        clipIntent.putExtra("output", Uri.fromFile(favatar));
        startActivityForResult(clipIntent, REQUEST_CODE_CLIP_PIC);
    }

    /** 自定义的头像编辑弹出框 */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup is dismissed first, so it closes even when the tapped view matches no
            // case.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.changetheavataraty_bt_photograph:
                    // Camera choice: creates the temp directory if needed, then points savatar and
                    // favatar at avatar.jpg so the camera saves the photo there.
                    savatar = Environment.getExternalStorageDirectory().toString()
                            + "/exampleapp/tmp/";
                    favatar = new File(savatar);
                    if (!favatar.exists()) {
                        favatar.mkdirs();
                    }

                    savatar = savatar + "avatar.jpg";
                    favatar = new File(savatar);
                    //调用照相机
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(favatar));
                    startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA);
                    break;
                case R.id.changetheavataraty_bt_chose:
                    Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                    getAlbum.setType("image/*");//相片类型
                    startActivityForResult(getAlbum, REQUEST_CODE_PICK_IMAGE);
                    break;
                default:
                    break;
            }
        }
    };
    /** 自定义的性别内容 编辑弹出框 */
    private View.OnClickListener sexitemOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            sexWindow.dismiss();
            switch (v.getId()) {
                case R.id.selectsexpopupwindow_bt_man:
                    // The label is sent as the gender value, and the flag decides which label is
                    // shown if the server accepts it.
                    updateuserinfo("男", true);
                    break;
                case R.id.selectsexpopupwindow_bt_woman:
                    updateuserinfo("女", false);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     *  修改性别
     */
    private void updateuserinfo(String compain, boolean isman) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("gender", compain);
        // Posts only the gender field.
        Subscription ub = api.postResultString("https://app.example/apihome/updateuserinfo/?", params, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String o) {

            }
            @Override
            public void onNext(String responseBody) {
                super.onNext(responseBody);
                if (!TextUtils.isEmpty(responseBody)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        String e = jsonObject.getString("e");
                        if ("9999".equals(e)) {
                            if (isman) {
                                binding.myinfoatyTvSexual.setText("男");
                            } else {
                                binding.myinfoatyTvSexual.setText("女");
                            }
                            Toast.makeText(MineInfoActivity.this, jsonObject.getString("m"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MineInfoActivity.this,jsonObject.getString("m"),Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        subscription.add(ub);
    }
}
