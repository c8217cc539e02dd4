/*
 * Static helpers that drive the AppC SDK from the game: they open the ad wall and the purchase
 * screen, and read or change the item count stored under KeyItem. The class extends EscapeStalking
 * only to reach its protected static appCCloud, so EscapeStalking.onCreate must have run first.
 */
package jp.ixratra.escape.stalking.cocosExt;

import android.util.Log;

import jp.ixratra.escape.stalking.EscapeStalking;

public class AppC extends EscapeStalking
{
    private final static String TAG = "AppC";
	/*
     * AppCのポイントキーです　必ず、一致させてください
     */
    private static final String POINT_KEY = "KeyItem";

    //---------------------------------------------------------------------

    public static void appCShowWall() {
        Log.d(TAG,"AppCの広告を表示します");
        appCCloud.Ad.callWebActivity();
    }

    public static void appCPurchaseShow(){
        Log.d(TAG,"AppC アプリSTORE");
        appCCloud.Purchase.callPurchaseActivity();
    }
    

    /*
     * Cocos側での保持点数と合わせる
     */
    public static int getPointCount(){
        return appCCloud.Purchase.getItemCount(POINT_KEY);
    }
    public static void setPoint(int point){
        appCCloud.Purchase.setItemCount(POINT_KEY,point);
    }

    /*
     * 金額を数字で渡す
     */
    public static void setUsePoint(int point){
        // Reading and writing are separate calls: with a balance of 10 and point 3, this stores 7.
        final int c = getPointCount();
        appCCloud.Purchase.setItemCount(POINT_KEY, c - point);
    }
    
    /*
     * 金額を数字で渡す
     */
    public static void setAddPoint(int add){
        appCCloud.Purchase.addItemCount(POINT_KEY, add);
    }

	
	
}
