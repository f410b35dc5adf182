/*
 * Holds the parsed reply behind the profile screen. A status string e wraps a DataBean, which
 * carries the list of menu cells and the user's profile. Each MenusBean nests its own SubBean
 * rows; SubBean is Serializable and UserinfoBean is Parcelable, so both can leave this object and
 * go to another screen on their own. No field has a setter, so values come from JSON mapping by
 * field name, or for UserinfoBean from a Parcel.
 */
package com.branovia.m.sat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * The "mine" menu answer of satmenus (Gson; field names are the JSON keys): the grid of menus, each
 * with its sub rows.
 */
public class MineMenuEntity {
    /**
     * Kept exactly as received; nothing in this class reads or checks it.
     */
    private String e;
    private DataBean data;

    public String getE() {
        return e;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints the menu count rather than the menus, and guards both a missing data and a
        // missing list. With three menus the result ends "menus=3 items}", and with no data key it
        // ends "menus=null}".
        return "MineMenuEntity{e='" + e + "', menus="
                + (data == null || data.getMenus() == null ? "null" : data.getMenus().size() + " items") + "}";
    }

    public static class DataBean {
        private List<MenusBean> menus;
        private UserinfoBean userinfo;

        /**
         * Null when the reply has no menus key, so callers must check it as toString does.
         */
        public List<MenusBean> getMenus() {
            return menus;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        /**
         * A grid cell; type picks the screen (mylive, mybalance, shop, setting, feedback).
         */
        public static class MenusBean {
            private String title;
            private String icon;
            private String type;
            private List<SubBean> sub;

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public String getType() {
                return type;
            }

            public List<SubBean> getSub() {
                return sub;
            }

            /**
             * A row of a menu's screen; travels in an Intent, hence Serializable. mark "0" means
             * no red dot; a title "A|B" is a label and a tag.
             */
            public static class SubBean implements Serializable {
                /**
                 * Every field is a String, so default Java serialization carries the whole row
                 * through an Intent. A field of a non-serializable type added here would make that
                 * transfer fail.
                 */
                private String title;
                private String mark;
                private String api;
                private String method;
                private String type;

                public String getTitle() {
                    return title;
                }

                public String getMark() {
                    return mark;
                }

                public String getApi() {
                    return api;
                }

                public String getMethod() {
                    return method;
                }

                public String getType() {
                    return type;
                }

                @Override
                public String toString() {
                    // Lists all five fields, unlike the outer toString, which prints only a count.
                    return "SubBean{title='" + title + "', mark='" + mark + "', api='" + api
                            + "', method='" + method + "', type='" + type + "'}";
                }
            }
        }

        /**
         * The profile shown by MineInfoActivity, handed over as a Parcelable extra.
         */
        public static class UserinfoBean implements Parcelable {
            /**
             * There is no public constructor, so instances come from JSON mapping or from CREATOR.
             */
            private String avatar;
            private String uid;
            private String nickname;
            private String gender;
            private String aim;
            private int changnick;
            private String changeNicknameApi;

            /**
             * Reads must follow writeToParcel's order exactly: five strings, then the int
             * changnick, then changeNicknameApi. Swapping two reads would put values into the
             * wrong fields, and a moved readInt would misread the stream.
             */
            protected UserinfoBean(Parcel in) {
                avatar = in.readString();
                uid = in.readString();
                nickname = in.readString();
                gender = in.readString();
                aim = in.readString();
                changnick = in.readInt();
                changeNicknameApi = in.readString();
            }

            /**
             * Android looks up this static field by name to rebuild the profile from an Intent
             * extra; newArray serves typed array extras.
             */
            public static final Creator<UserinfoBean> CREATOR = new Creator<UserinfoBean>() {
                @Override
                public UserinfoBean createFromParcel(Parcel in) {
                    return new UserinfoBean(in);
                }

                @Override
                public UserinfoBean[] newArray(int size) {
                    return new UserinfoBean[size];
                }
            };

            public String getAvatar() {
                return avatar;
            }

            public String getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getGender() {
                return gender;
            }

            public String getAim() {
                return aim;
            }

            public int getChangnick() {
                return changnick;
            }

            public String getChangeNicknameApi() {
                return changeNicknameApi;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order mirrors the Parcel constructor; a field added here must be read at the
                // same position there.
                dest.writeString(avatar);
                dest.writeString(uid);
                dest.writeString(nickname);
                dest.writeString(gender);
                dest.writeString(aim);
                dest.writeInt(changnick);
                dest.writeString(changeNicknameApi);
            }
        }
    }
}
