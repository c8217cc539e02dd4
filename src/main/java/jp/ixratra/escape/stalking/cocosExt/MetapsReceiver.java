/*
 * Receives results from the Metaps SDK. A failed offer is logged as newline-separated fields, and
 * a successful one passes its currency amount to native code through GetRewardPoint. Both
 * callbacks return true.
 */
package jp.ixratra.escape.stalking.cocosExt;

import android.util.Log;

import net.metaps.sdk.Offer;
import net.metaps.sdk.Receiver;

public class MetapsReceiver implements Receiver {
	private static final String TAG = "Metaps";
	
	@Override
	public boolean finalizeOnError(Offer offer) {
 		// 処理が失敗した場合

 		//エラー内容をログに表示する
 		StringBuffer buf = new StringBuffer();
 		 
 		// Nulls become empty strings so the log shows a blank line rather than the word null; the
 		// lines come out in the order appId, campaignId, appName, status, errorCode.
 		String appName = offer.getAppName() ==  null ? "" : offer.getAppName().trim();
 		String appId = offer.getAppId() ==  null ? "" : offer.getAppId().trim();
 		String campaignId = offer.getCampaignId() ==  null ? "" : offer.getCampaignId().trim();
 		String status = String.valueOf(offer.getStatus());
 		String errorCode = offer.getErrorCode() ==  null ? "" : offer.getErrorCode().trim();
 		 
 		buf.append(appId)
 		.append("\n").append(campaignId)
 		.append("\n").append(appName)
 		.append("\n").append(status)
 		.append("\n").append(errorCode);
 		 
 		Log.e(TAG, buf.toString());
 		/**
 		 * true  ：オファーカウンタを参照して再度リトライ処理を行う
 		 * false ：オファーカウンタを無視して処理を終了する
 		 */
 		return true;
 	}
 	@Override
 	public boolean retrieve(int currencyAmount, Offer offer) {
 		// 処理が成功した場合
		String appName = offer.getAppName();
		Log.d(TAG, "myReceiver retrieve : " + appName);
		invokeNativeCode(currencyAmount);
 		/**
 		 * true  ：オファーカウンタを削除（処理済みとする）
 		 * false ：オファーカウンタを保持（リトライ対象とする）
 		 */
  		return true;
 	}

 	
 	/**
 	 * Bound in the cocos2dcpp library that EscapeStalking loads in its static initializer.
 	 */
 	private static native void GetRewardPoint(int point);
 	public void invokeNativeCode(int point) {
 	   Log.d(TAG, "invokeNativeCode");
 	   // 獲得ポイントをネイティブ側へ渡す
 	   GetRewardPoint(point);
 	}
	
	
	
	
}
