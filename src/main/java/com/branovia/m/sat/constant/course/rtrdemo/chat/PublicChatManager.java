/*
 * Holds one lazily created PublicChatManager; getIns builds it under the class lock on first call
 * and returns that same object afterwards.
 */
package com.branovia.m.sat.constant.course.rtrdemo.chat;

public class PublicChatManager extends  ChatManager{
    private  static  PublicChatManager publicChatManager = null ;

    /**
     *   加锁创建单例
     * @return
     */
    public static  PublicChatManager getIns(){
        synchronized (PublicChatManager.class){
            if(publicChatManager == null){
                publicChatManager = new PublicChatManager();
            }
        }
        return  publicChatManager;
    }
}
