/*
 * Supplies group names and avatars to RongIM on demand. getGroupInfo returns null at once and
 * starts a server request for the id instead. When a non-empty response arrives, the "data"
 * object's name and avatar are written into RongIM's group cache under the same id.
 */
package com.branovia.m.sat.constant.im;

import android.net.Uri;
import android.text.TextUtils;

import com.branovia.m.sat.App;
import com.branovia.m.sat.api.interaction.ApiInteractor;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.util.log.LogUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import org.json.JSONObject;

public class GxGroupInfoProvider implements RongIM.GroupInfoProvider{
    @Override
    public Group getGroupInfo(final String s) {
        LogUtil.d("##### getGroupInfo s:" + s);
        LogUtil.d("#### thread:" + Thread.currentThread().getName());
        ApiInteractor api = App.get(App.getContext()).component().getApiInteractor();
        api.getResultString("http://v.study.example/apiim/getinfo/?gid=" + s, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onNext(String response) {
                super.onNext(response);
                // Inside this callback s is the group id passed to getGroupInfo, not the response.
                // A missing "name" or "avatar" key or malformed JSON is caught and leaves the
                // cache unchanged.
                if(!TextUtils.isEmpty(response)){
                    try {
                        JSONObject js = new JSONObject(response).getJSONObject("data");
                        RongIM.getInstance().refreshGroupInfoCache(new Group(s, js.getString("name"), Uri.parse(js.getString("avatar"))));
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
        return null;
    }
}
