/*
 * Loads an AdMob interstitial when constructed and shows it before closing a screen or opening
 * another. Each public show method first checks that the ad is loaded. If it is, a listener is set
 * whose onAdClosed reloads the ad and then finishes or navigates. If not, the Context, Class and
 * Intent overloads do that action at once. A static click counter shared by all instances gates
 * only the Context overload.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Ads {

    private  InterstitialAd	mmInterstitialAd;
    private Context mContext;

    /**
     * Shared by all Ads objects and raised by every public showInterstitial overload. Only the
     * Context overload compares it against MaxIntertitial.
     */
    private static int countClickIntertitial = 1;	// đếm sl click
    private int MaxIntertitial = 4;	// sl click để hiện ad

    /**
     * The first ad request starts here. isLoaded stays false until it completes, so earlier calls
     * take the no-ad path.
     */
    public  Ads(@NonNull Context mContext){
        this.mContext = mContext;

        byte[] data = Base64.decode("Y2EtYXBwLXB1Yi03Nzk3MjA3MDE0NjU3MjczLzk1MzU3NjEyMDU=", Base64.DEFAULT);

        mmInterstitialAd = new InterstitialAd( mContext );
        mmInterstitialAd.setAdUnitId( new String(data) );

        // load AdNetwork
        mmInterstitialAd.loadAd( new AdRequest.Builder().build());
    }

    /**
     * Counting from 1, calls raise the counter to 2, 3 and then 4. On that third call, if an ad is
     * loaded, it is shown and the count resets to 1. Without an ad, an Activity context is
     * finished right away; with one, it is finished after the ad closes.
     */
    public void showInterstitial(Context context) {
        countClickIntertitial ++;

        if(mmInterstitialAd != null && mmInterstitialAd.isLoaded() && countClickIntertitial >= MaxIntertitial) {
            newmInterstitialAd(context);
            countClickIntertitial = 1;
        } else {

            if(context instanceof Activity)
                ((Activity) context).finish();
        }
    }

    /**
     * Shows a loaded ad and reloads it on close. Otherwise it does nothing.
     */
    public void showInterstitial() {
        countClickIntertitial ++;

        if(mmInterstitialAd != null && mmInterstitialAd.isLoaded()) {
            mmInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    mmInterstitialAd.loadAd( new AdRequest.Builder().build());
                }
            });
            mmInterstitialAd.show();

        }
    }

    /**
     * Starts cls from mContext, either at once or after the ad closes. The counter is reset here
     * but not checked.
     */
    public void showInterstitial(Class<?> cls) {
        countClickIntertitial ++;

        if(mmInterstitialAd != null && mmInterstitialAd.isLoaded()) {

            newmInterstitialAd(cls);

            countClickIntertitial = 1;
        } else {
            mContext.startActivity(new Intent(mContext, cls));
        }
    }

    /**
     * Works like the Class overload but starts the given Intent.
     */
    public void showInterstitial(Intent intent) {
        countClickIntertitial ++;

        if(mmInterstitialAd != null && mmInterstitialAd.isLoaded()) {
            newmInterstitialAd(intent);

            countClickIntertitial = 1;
        } else {
            mContext.startActivity(intent);
        }
    }

    /**
     * The intent argument is not used. This only shows a loaded ad, which reloads on close.
     */
    public void selfInterstitial(Intent intent) {
        if(mmInterstitialAd != null && mmInterstitialAd.isLoaded()) {
            selfInvokerInter();
        }
    }
    private void selfInvokerInter() {
        mmInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mmInterstitialAd.loadAd( new AdRequest.Builder().build());
            }
        });
        mmInterstitialAd.show();
    }

    /**
     * The ad listener is replaced on every show, so only the action bound by the latest call runs
     * when the ad closes.
     */
    private void newmInterstitialAd(final Context context) {
        mmInterstitialAd.setAdListener( new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mmInterstitialAd.loadAd( new AdRequest.Builder().build());
                if(context instanceof Activity)
                    ((Activity) context).finish();
            }

        });
        mmInterstitialAd.show();
    }

    private void newmInterstitialAd(final Class<?> cls) {
        mmInterstitialAd.setAdListener( new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mmInterstitialAd.loadAd( new AdRequest.Builder().build());

                mContext.startActivity( new Intent(mContext, cls));
            }

        });
        mmInterstitialAd.show();
    }

    private void newmInterstitialAd(final Intent intent) {
        mmInterstitialAd.setAdListener( new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mmInterstitialAd.loadAd( new AdRequest.Builder().build());

                mContext.startActivity( intent);
            }

        });
        mmInterstitialAd.show();
    }

}
