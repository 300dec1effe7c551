/*
 * Binds the views of a card-shaped list item so callers can reach them as typed fields: a title, a
 * background image and three buttons. Either inflate overload builds the layout and hands its root
 * to bind. bind looks up each required child and either returns a filled binding or throws. The
 * fields are set once in the private constructor and never change afterwards.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class TripeventsIdeaListitemBinding implements ViewBinding {
    /**
     * Same object as tripeventsEventListitemCard, because bind passes the root card for both
     * arguments; getRoot returns it.
     */
    private final CardView rootView;

    public final CardView tripeventsEventListitemCard;

    public final Button tripeventsIdeaListitemButtonCall;

    public final Button tripeventsIdeaListitemButtonMaps;

    public final Button tripeventsIdeaListitemButtonWebsite;

    public final ImageView tripeventsIdeaListitemImageviewBackground;

    public final TextView tripeventsIdeaListitemTextviewTitle;

    private TripeventsIdeaListitemBinding(CardView rootView, CardView card, Button callButton, Button mapsButton, Button websiteButton, ImageView backgroundImageView, TextView titleTextView) {
        this.rootView = rootView;
        this.tripeventsEventListitemCard = card;
        this.tripeventsIdeaListitemButtonCall = callButton;
        this.tripeventsIdeaListitemButtonMaps = mapsButton;
        this.tripeventsIdeaListitemButtonWebsite = websiteButton;
        this.tripeventsIdeaListitemImageviewBackground = backgroundImageView;
        this.tripeventsIdeaListitemTextviewTitle = titleTextView;
    }

    public static TripeventsIdeaListitemBinding bind(View view) {
        // The view passed in must be the layout root and a CardView, or this cast throws
        // ClassCastException before any lookup runs.
        CardView cardView = (CardView)view;
        // i is updated just before each lookup, so when the nested checks fall through it holds
        // the first ID that came back null. For example, if the call and maps buttons are found
        // but the website button is not, the message names the website button's resource.
        int i = R.id.tripevents_idea_listitem_button_call;
        Button callButton = (Button)ViewBindings.findChildViewById(view, R.id.tripevents_idea_listitem_button_call);
        if (callButton != null) {
            i = R.id.tripevents_idea_listitem_button_maps;
            Button mapsButton = (Button)ViewBindings.findChildViewById(view, R.id.tripevents_idea_listitem_button_maps);
            if (mapsButton != null) {
                i = R.id.tripevents_idea_listitem_button_website;
                Button websiteButton = (Button)ViewBindings.findChildViewById(view, R.id.tripevents_idea_listitem_button_website);
                if (websiteButton != null) {
                    i = R.id.tripevents_idea_listitem_imageview_background;
                    ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.tripevents_idea_listitem_imageview_background);
                    if (imageView != null) {
                        i = R.id.tripevents_idea_listitem_textview_title;
                        TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tripevents_idea_listitem_textview_title);
                        if (textView != null)
                            return new TripeventsIdeaListitemBinding(cardView, cardView, callButton, mapsButton, websiteButton, imageView, textView);
                    }
                }
            }
        }
        // Reached only when a required child is absent, so no binding with null fields is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes a null parent, so the root's layout attributes are not resolved against any parent
     * and nothing is attached.
     */
    public static TripeventsIdeaListitemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static TripeventsIdeaListitemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand only when asked, so bind
        // always gets the item root; a null parent with attachToParent true throws on addView.
        View view = inflater.inflate(R.layout.tripevents_idea_listitem, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public CardView getRoot() {
        return this.rootView;
    }
}
