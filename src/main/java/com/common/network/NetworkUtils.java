/*
 * Answers two connectivity questions from the system ConnectivityManager's active network: which
 * kind of link it is, and whether any usable one exists.
 */
package com.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static int NETWORK_TYPE_WIFI = 1;
    public static int NETWORK_TYPE_MOBILE = 2;
    public static int NETWORK_TYPE_NONE = 0;

    /**
     * 获取网络连接状态
     * @return 当前网络类型
     */
    public static int getNetworkType(final Context context){
        ConnectivityManager connect = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo =  connect.getActiveNetworkInfo();
        // Maps the active network to 1 for Wi-Fi and 2 for mobile. No active network, or any other
        // network type, falls through to NETWORK_TYPE_NONE (0).
        if(networkInfo != null){
            if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                return NETWORK_TYPE_WIFI;
            }else if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                return NETWORK_TYPE_MOBILE;
            }
        }

        return NETWORK_TYPE_NONE ;
    }


    /**
     * Returns false for a null context or a missing service before touching the active network,
     * and true only when an active network exists and reports isAvailable.
     */
    public static boolean isNetworkAvailable(final Context context){

        if(context == null){
            return false;
        }else{
            ConnectivityManager cm =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm == null){
                return false ;
            }else{
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if(networkInfo != null && networkInfo.isAvailable()){
                    return true;
                }else{
                    return false;
                }

            }
        }

    }
}
