/*
 * Holds the analytics event names as public static String fields, grouped by the Chinese comments
 * into login, matching, Trend, message, Profile, Like, Follow and Visitor events, with two more
 * after the groups. Reading a field instead of repeating the literal keeps each name in one place.
 * The fields are not final, so any code may reassign one, and every later reader then gets the new
 * value.
 */
package com.lanrebex.hoya.config;

public class AnalyticsKey {
    /**
     * 用户关于应用启动和登录的关键事件
     **/
    public static String Welcome = "Welcome";
    /**
     * Most values copy their field names, but code that compares event names must go by the value,
     * which can differ from the field name.
     */
    public static String Click_Phone_Login = "Click_Phone_Login";
    public static String Input_Phone_Number = "Input_Phone_Number";
    public static String Input_SMS_Code = "Input_SMS_Code";
    public static String Click_Google_Login = "Click_Google_Login";
    public static String Click_Facebook_Login = "Click_Facebook_Login";
    public static String Click_Snapchat_Login = "Click_Snapchat_Login";
    public static String Input_Basic_Information = "Input_Basic_Information";
    public static String Input_Birthday = "Inupt_Birthday";
    public static String Upload_Avatar = "Upload_Avatar";
    public static String Upload_Files = "Upload_Files";
    /**
     * Open_Match_Page sits at the end of the login group, after the profile-setup events, rather
     * than with the matching events below.
     */
    public static String Open_Match_Page = "Open_Match_Page";
    /**
     * 用户关于配对的关键事件
     **/
    public static String Open_Profile = "Open_Profile";
    public static String Like_User = "Like_User";
    public static String Skip_User = "Skip_User";
    public static String Click_HMU_Join = "Click_HMU_Join";
    public static String Click_Invite_Friends = "Click_Invite_Friends";
    public static String Click_Match_Settings = "Click_Match_Settings";
    public static String Click_Match_Settings_OK = "Click_Match_Settings_OK";
    /**
     * 用户关于Trend的关键事件
     **/
    public static String Open_Trend_List = "Open_Trend_List";
    public static String Show_More_Trend_Posts = "Show_More_Trend_Posts";
    public static String Open_Latest_List = "Open_Latest_List";
    public static String Show_More_Latest_Posts = "Show_More_Latest_Posts";
    public static String Click_Right_Photo = "Click_Right_Photo";
    public static String Open_Photo_Fullscreen = "Open_Photo_Fullscreen";
    public static String Open_Post_Detail = "Open_Post_Detail";
    public static String Send_Message = "Send_Message";
    public static String Send_Post = "Send_Post";
    /**
     * 用户关于消息的关键事件
     **/
    public static String Open_Notification_List = "Open_Notification_List";
    public static String Open_Chat_List = "Open_Chat_List";
    public static String Direct_Chat = "Direct_Chat";
    public static String Click_Instant_Chat = "Click_Instant_Chat";
    /**
     * The HMU entries are spread over groups: Click_HMU_Join is with the matching events, these
     * two are with the message events, and Open_HMU_List is with the Visitor events.
     */
    public static String Click_HMU_User_Profile = "Click_HMU_User_Profile";
    public static String Click_HMU_Add_Snapchat = "Click_HMU_Add_Snapchat";
    public static String Click_Icon_Snapchat = "Click_Icon_Snapchat";
    public static String Open_Chat_Detail = "Open_Chat_Detail";
    public static String Send_Voice_Call = "Send_Voice_Call";
    /**
     * 用户关于Profile的关键事件
     **/
    public static String Open_Premium_Member = "Open_Premium_Member";
    public static String Hoya_Plus_Purchase = "Hoya_Plus_Purchase";
    public static String Hoya_Gold_Purchase = "Hoya_Gold_Purchase";
    public static String Open_Me = "Open_Me";
    /**
     * 用户关于Like的关键事件
     **/
    public static String Show_Premium_Member = "Show_Premium_Member";
    public static String Open_Who_Likes_Me = "Open_Who_Likes_Me";
    public static String Show_Who_Likes_Me = "Show_Who_Likes_Me";
    /**
     * 用户关于Follow的关键事件
     **/
    public static String Open_Follow_List = "Open_Follow_List";
    public static String Open_Followed_List = "Open_Followed_List";
    /**
     * 用户关于Visitor的关键事件
     **/
    public static String Open_Visitor_List = "Open_Visitor_List";
    public static String Open_HMU_List = "Open_HMU_List";
    public static String Open_Follower_List = "Open_Follower_List";

    /**
     * Rewind and Show_Icon_Snapchat sit outside every commented group.
     */
    public static String Rewind = "Rewind";

    public static String Show_Icon_Snapchat = "Show_Icon_Snapchat";


}
