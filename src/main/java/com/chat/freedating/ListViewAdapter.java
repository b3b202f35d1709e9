/*
 * Shows a list of Spot profiles in a RecyclerView and handles taps on them. An online profile
 * opens a shared dialog whose cancel button starts MessageActivity with the profile's name, while
 * any other profile shows a short toast. Every tap also tries to show a full-screen ad, with the
 * turn field alternating the first choice between the Facebook interstitial and the AdMob
 * interstitial. The constructor builds the dialog once and starts loading both ads, so later taps
 * only show what has finished loading and queue the next load.
 */
package com.chat.freedating;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class ListViewAdapter extends RecyclerView.Adapter<ListViewAdapter.ViewHolder> {


    Context context;
    public List<Spot> spots;
    Button cancel, rateApp;
    Dialog customDialog;
    private InterstitialAd admobInterstitialAd;
    com.facebook.ads.InterstitialAd mInterstitial;
    /**
     * Which ad network a tap tries first: 0 for the Facebook interstitial, 1 for AdMob; each tap
     * flips it.
     */
    int turn;

    public ListViewAdapter(List<Spot> spots, final Context context) {

        this.context = context;
        this.spots = spots;
        turn = 0;
        // One dialog is built here and reused by every row, so its buttons belong to the adapter
        // rather than to a view holder.
        customDialog = new Dialog(context, R.style.FullHeightDialog);
        customDialog.setContentView(R.layout.custom_dialog);
        customDialog.setCancelable(true);
        cancel = customDialog.findViewById(R.id.cancel);
        rateApp = customDialog.findViewById(R.id.rateApp);
        requestAdmobInterstitial();
        rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.cancel();
                // The market URI opens the store app; if no activity handles it, the catch below
                // opens the same listing as a web URL instead.
                Uri uri = Uri.parse("market://details?id=" + "com.chat.freedating");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_DOCUMENT exists only from Lollipop on, so older versions get
                // the same flags without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                } else {
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                }
                try {
                    context.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + "com.chat.freedating")));

                }
            }
        });
        // Must be assigned before requestInterstitial below, which calls loadAd on this field.
        mInterstitial = new com.facebook.ads.InterstitialAd(context, "YOUR_PLACEMENT_ID");


        requestInterstitial();
    }


    @NonNull
    @Override
    public ListViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item, parent, false);
        return new ListViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewAdapter.ViewHolder holder, int i) {
        // The spot is read by position at bind time and captured as final, so the click listener
        // keeps the profile this row was bound to.
        final Spot myspot = spots.get(i);
        holder.girlImage.setImageResource(myspot.getImgId());
        holder.girlName.setText(myspot.getName());
        holder.girlAge.setText(myspot.getAge());
        holder.msg.setText(myspot.getMessage());
        holder.mView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myspot.getOnlineStatus()) {
                            customDialog.show();
                            // The cancel listener is replaced on each tap so that it captures the
                            // spot just tapped; because the dialog is shared, the most recently
                            // tapped online profile is the one passed on.
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, MessageActivity.class);
                                    intent.putExtra("name", myspot.getName());
                                    context.startActivity(intent);
                                    customDialog.cancel();
                                }
                            });
                        } else if (myspot.getGenderStatus()) {
                            // Profiles that are not online only get a toast, whose wording is
                            // chosen by getGenderStatus.
                            Toast.makeText(context, "غير متاحة", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "غير متاح", Toast.LENGTH_SHORT).show();
                        }
                        // Alternate which ad network is tried first on each click
                        if (turn==0) {
                        turn=1;
                            // After a shown ad, loadAd is called again so that the next tap on
                            // this network has a fresh ad ready.
                            if (mInterstitial.isAdLoaded()) {
                                mInterstitial.show();
                                mInterstitial.loadAd();

                            } else {
                                // When the first network has nothing loaded, a new load is started
                                // for it and the other network is tried, so a tap shows at most
                                // one ad.
                                requestInterstitial();
                                if (admobInterstitialAd.isLoaded()) {
                                    admobInterstitialAd.show();
                                    requestAdmobInterstitial();
                                } else {

                                    requestAdmobInterstitial();
                                }
                            }
                        } else if (turn == 1){
                            turn = 0;
                            if (admobInterstitialAd.isLoaded()) {
                                admobInterstitialAd.show();
                                requestAdmobInterstitial();
                            } else {
                                // Called before the Facebook check, so AdMob is reloaded whichever
                                // way that check goes.
                                requestAdmobInterstitial();
                                    if (mInterstitial.isAdLoaded()) {
                                        mInterstitial.show();
                                        mInterstitial.loadAd();
                                    } else {
                                        mInterstitial.loadAd();
                                    }
                            }
                        }


                    }
                }
        );

    }

    @Override
    public int getItemCount() {

        // The row count follows the public spots list directly, the same list onBindViewHolder
        // indexes.
        return spots.size();
    }

    /**
     * Holds the row's root view, which receives the click listener, plus its image and three text
     * views, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View mView;
        ImageView girlImage;
        TextView girlName, girlAge, msg;

        public ViewHolder(View itemView) {

            super(itemView);
            mView = itemView;
            girlImage = mView.findViewById(R.id.girlImage);
            girlName = mView.findViewById(R.id.name);
            girlAge = mView.findViewById(R.id.age);
            msg = mView.findViewById(R.id.message);


        }
    }

    /**
     * Starts loading the Facebook interstitial held in mInterstitial; isAdLoaded reports when it
     * is ready to show.
     */
    public void requestInterstitial() {
        mInterstitial.loadAd();
    }
    public void requestAdmobInterstitial() {
        // When the stored consent status is non-personalized, the npa extra is sent with the
        // request so AdMob serves non-personalized ads.
        Bundle extras = new Bundle();
        if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            extras.putString("npa", "1");

        }
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        // A new AdMob InterstitialAd replaces the field on every call, so the click handler checks
        // and shows the newest one.
        admobInterstitialAd = new InterstitialAd(context);
        admobInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        admobInterstitialAd.loadAd(request);

    }
}
