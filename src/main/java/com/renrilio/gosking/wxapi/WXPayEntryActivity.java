/*
 * Runs a payment through the WeChat or Alipay SDK and returns the outcome as an activity result.
 * After ARouter injects the order URL and pay type, the view model fetches the pay info and the
 * LiveData observer picks the SDK. WeChat answers come back via onNewIntent and onResp. Alipay's
 * payV2 runs on a worker thread and posts its map to ResultHandler on the main thread.
 */
package com.renrilio.gosking.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.order.PayInfoDat;
import com.renrilio.goskibase.basebean.order.PayResult;
import com.renrilio.goskibase.binding.WxPayBaseBinding;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Map;

@Route(path = "/base/orderpay")
public class WXPayEntryActivity extends GsBaseActivity<WxPayViewModel, WxPayBaseBinding> implements IWXAPIEventHandler {

    public static final String REQUEST_PAY_RESULT = "result";//请求支付结果

    public static final int PAY_FAIL = -1;//支付失败
    public static final int PAY_SUCCESS = 0;//支付成功
    public static final int PAY_LOADING = 1;//支付中

    /**
     * Message.what used by the Alipay worker thread so that ResultHandler can recognise its result
     * map.
     */
    private static final int SDK_PAY_FLAG = 1;

    protected boolean mHasResult = false;

    /**
     * Created during construction on the main thread, so the no-argument Handler uses the main
     * looper and handleMessage runs there.
     */
    private Handler mHandler = new ResultHandler(this);

    /**
     * Filled from the "order" extra by ARouter.inject in initData, then passed to the view model
     * as the request URL.
     */
    @Autowired
    public String order;

    @Autowired(name = "pay_type")
    public String payType;

    private IWXAPI mWxPayApi = null;

    private void initObservable() {
        viewModel.getPayInfoData().observe(this, payInfoDat -> {
            if (payInfoDat == null) {
                payFail();
            } else {

                // Only "1" (WeChat API) and "2" (Alipay) start a payment; other values do nothing
                // here.
                if ("1".equals(payType)) {
                    mWxPayApi = WXAPIFactory.createWXAPI(this, payInfoDat.getAppid(), false);
                    startWxPay(payInfoDat);
                } else if ("2".equals(payType)) {
                    startAliPay(payParams(payInfoDat));
                }

            }
        });
    }

    private void startWxPay(PayInfoDat payInfo) {
        try {
            PayReq req = new PayReq();
            // Passing the current intent lets the API dispatch any WeChat response it carries to
            // onReq or onResp on this activity.
            mWxPayApi.handleIntent(getIntent(), this);
            req.appId = payInfo.getAppid();
            req.partnerId = payInfo.getPartnerid();
            req.prepayId = payInfo.getPrepayid();
            req.packageValue = payInfo.getPackageName();
            req.nonceStr = payInfo.getNoncestr();
            req.timeStamp = payInfo.getTimestamp();
            req.sign = payInfo.getSign();

            // The payment result is delivered later through onNewIntent, which hands the new
            // intent to handleIntent and so to onResp.
            mWxPayApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            payFail();
        }
    }

    private void startAliPay(String payInfo) {

        final String orderInfo = payInfo;
        // payV2 blocks until the user finishes in Alipay, so it runs on a new thread and hands its
        // result map to mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mWxPayApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Any error code other than ERR_OK, including a user cancel, is treated as a failure.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            paySuccess();
        } else {
            payFail();
        }
    }

    /**
     * Writes the new-order flag, returns PAY_SUCCESS under result code 2001 and finishes. payFail
     * differs only in the PAY_FAIL value.
     */
    protected void paySuccess() {
        mHasResult = true;
        flagPayResult();
        Intent intent = new Intent();
        intent.putExtra(REQUEST_PAY_RESULT, PAY_SUCCESS);
        setResult(2001, intent);
        finish();
    }

    protected void payFail() {
        mHasResult = true;
        flagPayResult();
        Intent intent = new Intent();
        intent.putExtra(REQUEST_PAY_RESULT, PAY_FAIL);
        setResult(2001, intent);
        finish();
    }

    /**
     * Unlike the other two, it reports PAY_LOADING without writing the new-order flag.
     */
    protected void payLoading() {
        mHasResult = true;
        Intent intent = new Intent();
        intent.putExtra(REQUEST_PAY_RESULT, PAY_LOADING);
        setResult(2001, intent);
        finish();
    }

    private void flagPayResult() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(this, "data_perferences");
        preferenceHelper.put("hasNewOrder", true);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.common_activity_wxpay;
    }

    @Override
    public void initData() {

        // Must run first so that order and payType are set before loadPayInfo reads order.
        ARouter.getInstance().inject(this);

        viewModel.loadPayInfo(order);
        // Observing after the load starts still receives the value, since LiveData delivers the
        // latest value to a newly active observer.
        initObservable();
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            payFail();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a URL query from each declared field through its getter. String and Integer values
     * are kept, other types, empty values and payUrl are skipped, and each value is encoded as
     * UTF-8. For example, appid "a b" and total 5 give "appid=a+b&total=5"; pair order follows
     * getDeclaredFields.
     */
    private String payParams(PayInfoDat obj) {

        Field[] fields = obj.getClass().getDeclaredFields();


        StringBuilder builder = new StringBuilder();

        for (Field field : fields) {

            String fieldVal = "";
            try {
                // A field without a public get<Name> getter throws NoSuchMethodException, which
                // the outer catch logs before moving on to the next field.
                Method fieldGetMet = obj.getClass().getMethod("get" + getMethodName(field.getName()));
                if (field.getGenericType().toString().equals(
                        "class java.lang.String")) {
                    fieldVal = (String) fieldGetMet.invoke(obj);
                } else if (field.getGenericType().toString().equals(
                        "class java.lang.Integer")) {
                    fieldVal = String.valueOf(fieldGetMet.invoke(obj));
                }

                if (!field.getName().equals("payUrl") && !TextUtils.isEmpty(fieldVal)) {

                    builder.append("&");
                    builder.append(field.getName());
                    builder.append("=");

                    try {
                        builder.append(URLEncoder.encode(fieldVal, "utf-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (builder.length() > 0) {
            // Each pair is prefixed with "&", so the first character is dropped; with no pairs the
            // result is an empty string.
            return builder.substring(1);
        } else {
            return "";
        }
    }

    /**
     * Upper-cases the first byte if it is an ASCII lowercase letter by subtracting 32, e.g.
     * "appid" becomes "Appid" for getAppid. Other names are left unchanged.
     */
    private static String getMethodName(String fildeName) throws Exception {
        byte[] items = fildeName.getBytes();
        if ((items[0] >= 'a') && (items[0] <= 'z')) {
            items[0] = (byte) (items[0] - 32);
        }
        return new String(items);
    }

    private static class ResultHandler extends Handler {
        private final WeakReference<WXPayEntryActivity> activityRef;

        ResultHandler(WXPayEntryActivity activity) {
            this.activityRef = new WeakReference<WXPayEntryActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WXPayEntryActivity activity = activityRef.get();
            switch (msg.what) {
                case SDK_PAY_FLAG:

                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                     /*
                       resultStatus 为 9000 则代表支付成功
                     */
                    if (TextUtils.equals(resultStatus, "9000")) {
                        activity.paySuccess();
                    } else {
                        activity.payFail();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
