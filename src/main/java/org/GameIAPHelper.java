/*
 * Bridges in-app purchases between native game code and a BillingPlugin: the game calls onIAPEvent
 * with an event id, and results go back through the two static native methods. Construction starts
 * plugin setup with a public key read from resources; on success it at once queries the six coin
 * products and caches their details. The mIsInit and mIsRequest flags are shared by all callbacks:
 * no event is handled before setup succeeds, and init or buy requests are ignored while another
 * request is pending. The activity has to pass its onActivityResult on so the plugin can finish
 * purchase flows.
 */
package org;

import android.content.Intent;
import android.util.Log;

import com.torrario.billing.BillingCallback;
import com.torrario.billing.BillingPlugin;
import com.torrario.billing.QueryCallback;
import com.torrario.billing.util.SkuDetails;
import com.torrario.bubblecat2.R;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

class GameIAPHelper {
	
	protected BillingPlugin mBillingPlugin; 
	protected Cocos2dxActivity mainAct;
	
	/**
	 * True while setup, a query or a purchase is outstanding; it starts true so requests arriving
	 * before setup finishes are ignored.
	 */
	private boolean mIsRequest;
	private boolean mIsInit;
	private int mBuyIndex;
	private String mBuyingProduct;
	private boolean mBuying;
	/**
	 * Product id to details from the last successful query; null until one succeeds.
	 */
	private Map<String, SkuDetails> mProducts;
	
	/**
	 * Ids queried together in one call; the keys of mProducts come from this list.
	 */
	private final String[] AllProducts = { "coin_1000","coin_2500","coin_8000","coin_15000","coin_31000","coin_68888",};
	
	public GameIAPHelper(Cocos2dxActivity act){
		mainAct = act;
		mProducts = null;
		mIsRequest = true;
		mIsInit = false;
		
		Log.e("GameIAPHelper","GameIAPHelper init ");
		mBillingPlugin = new BillingPlugin(act,mainAct.getString(R.string.base64EncodedPublicKey), new BillingCallback() {	
			@Override
			public void onBilling(boolean success, String message) {
				// The pending flag is cleared first, then set again just below when a product
				// query follows a successful setup.
				mIsRequest = false;
				mIsInit = success;

				Log.e("GameIAPHelper","BillingPluginInit: ret:"+success);
				
				if(success ==true){
					mIsRequest = true;
					try {	
						mBillingPlugin.queryAllItemsAsync(AllProducts,new QueryCallback() {
							
							@Override
							public void onQueryFinished(boolean querySuccess, Map map) {
								mIsRequest = false;
								
								if(querySuccess){
									Log.e("GameIAPHelper","onQueryFinished in init : arg0:"+querySuccess+" products sizi:"+map.size());
									mProducts = map;
									// Reports event 1 as success with the product count as user
									// data, for example 6 when every id was found.
									onIAPResoultCall(1,1, map.size());
								}else{
									onIAPResoultCall(1,0,0);
								}	
							}
						});
					} catch (Exception e) {
						Log.e("GameIAPHelper","queryAllItemsAsync error:"+e.toString());
					}
				}
			}
		});
	}
	
	/**
	 * eid 1 reports the cached product count or queries again when nothing is cached; eid 2 starts
	 * a purchase of product and echoes index back; eid 3 replies at once with the product's price.
	 * Any other eid does nothing.
	 */
	public void onIAPEvent(int eid,String product,int index){
		
		Log.e("GameIAPHelper","onIAPEvent eid:"+eid+" ,product:"+product+" ,index:"+index);
		
		if(!mIsInit){
			return;
		}
		
		if(eid == 1){		// init 
			if(mIsRequest){
				return ;
			}
			
			if(mProducts!=null&&mProducts.size()!=0){
				onIAPResoultCall(1,1,mProducts.size());
			}else{
				Log.e("GameIAPHelper","queryAllItemsAsync ");
				mIsRequest = true;
				try {
					mBillingPlugin.queryAllItemsAsync(AllProducts,new QueryCallback() {
						@Override
						public void onQueryFinished(boolean querySuccess, Map map) {
							mIsRequest = false;
							
							if(querySuccess){
								Log.e("GameIAPHelper","onQueryFinished arg0:"+querySuccess+" map:"+map.size());
								
								mProducts = map;
								onIAPResoultCall(1,1, map.size());
							}else{
								Log.e("GameIAPHelper","onQueryFinished arg0:"+querySuccess+"map:null");
								onIAPResoultCall(1,0,0);
							}	
						}					
					});
				} catch (Exception e) {
					Log.e("GameIAPHelper","queryAllItemsAsync error:"+e.toString());
				}
			}
		}else if(eid == 2){ // buy
			if(mIsRequest){
				return ;
			}	
			mIsRequest = true;
			// Kept in a field because the purchase callback runs later and must report which slot
			// the game asked about.
			mBuyIndex = index;
			
			try {
				mBillingPlugin.launchPurchaseFlow(product, new BillingCallback() {
					@Override
					public void onBilling(boolean success, String message) {	
						mIsRequest = false;
						Log.e("GameIAPHelper","onBilling arg0:"+success+" string:"+message);
						
						if(success){
							onIAPResoultCall(2,1,mBuyIndex);
						}else{
							onIAPResoultCall(2,0,mBuyIndex);
						}	
					}
				});
			} catch (Exception e) {
				Log.e("GameIAPHelper","launchPurchaseFlow error:"+e.toString());
			}		
		}else if(eid == 3){// price
			// Stays empty when products are not cached yet or the id is unknown, so the game still
			// gets a reply for eid 3.
			String str="";
			if(mProducts != null){
				if(mProducts.get(product)!=null){
					str = mProducts.get(product).getPrice();
				}
			}
			Log.e("GameIAPHelper","getprice index:"+index+"  product:"+product+" price:"+str);
			onIAPProdectsCall(eid,str,index);	
		}
	}
	
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("billing", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // Pass on the activity result to the helper for handling
        mBillingPlugin.onActivityResult(requestCode, resultCode, data);
    }
	
	public void onDestroy() {
		mBillingPlugin.onDestroy();
	}
	
	/**
	 * Implemented in native code; eid echoes the request kind, result is 1 for success and 0 for
	 * failure, and userData carries a count or the buy index.
	 */
	public static native void onIAPResoultCall(int eid,int result,int userData);
	public static native void onIAPProdectsCall(int eid,String product,int userData);

}
