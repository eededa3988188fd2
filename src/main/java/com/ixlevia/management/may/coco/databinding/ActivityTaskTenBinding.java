/*
 * Binds the views of the activity_task_ten layout to typed final fields for direct use by callers.
 * The inflate overloads build the tree from that layout and pass its root to bind. bind resolves
 * each required view by id in a fixed sequence, throws a NullPointerException naming the first
 * missing id, and hands everything to the private constructor. The three step areas are includes,
 * each wrapped in a LayoutTaskStepBinding built from the include's root view. The binding stores
 * only view references and has no other state.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixlevia.management.may.coco.R;

/**
 * Holds one typed reference for each required view of activity_task_ten. Every step include is
 * held as a LayoutTaskStepBinding rather than as a raw view.
 */
public final class ActivityTaskTenBinding implements ViewBinding {

    /**
     * Root of the tree that bind received. The cast in bind requires the layout's top element to
     * be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and non-null once construction finishes, since bind throws
     * before reaching the constructor if any lookup returns null.
     */
    public final android.widget.LinearLayout LLHelp;
    public final androidx.appcompat.widget.LinearLayoutCompat bottomLL;
    public final androidx.constraintlayout.widget.ConstraintLayout clBottomLL;
    public final ConstraintLayout constraintTop;
    public final ImageView imageView10;
    public final ImageView imageView3;
    public final ImageView imgArrowAnimation;
    public final ImageView imgClose;
    public final ImageView imgCoinBottom;
    public final ImageView imgOfferIcon;
    /**
     * layoutStepCardView is bound directly as a MaterialCardView. findChildViewById is generic, so
     * its result is cast on assignment, and a view of another type under this id fails with
     * ClassCastException rather than the missing-view error.
     */
    public final MaterialCardView layoutStepCardView;
    /**
     * All three step fields share LayoutTaskStepBinding, so each step include must contain the
     * views that this binding class expects.
     */
    public final LayoutTaskStepBinding layoutStepOne;
    public final LayoutTaskStepBinding layoutStepThree;
    public final LayoutTaskStepBinding layoutStepTwo;
    public final LinearLayoutCompat linearLayoutCompat;
    public final LinearLayoutCompat llTop;
    public final ImageView lottieView;
    public final TextView textView9;
    public final TextView tvCoin;
    public final TextView tvEarn;
    public final TextView tvEqual;
    public final TextView tvMoney;
    public final TextView tvRewardBottom;
    public final TextView tvStepHint;
    public final TextView tvTitle;

    /**
     * Private, so the only route to an instance is bind, which checks every argument first. The
     * parameter order must mirror the argument list in bind, because many parameters share a type
     * and a swap would compile but wire the wrong views.
     */
    private ActivityTaskTenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull android.widget.LinearLayout LLHelp,
            @NonNull androidx.appcompat.widget.LinearLayoutCompat bottomLL,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clBottomLL,
            @NonNull ConstraintLayout constraintTop,
            @NonNull ImageView imageView10,
            @NonNull ImageView imageView3,
            @NonNull ImageView imgArrowAnimation,
            @NonNull ImageView imgClose,
            @NonNull ImageView imgCoinBottom,
            @NonNull ImageView imgOfferIcon,
            @NonNull MaterialCardView layoutStepCardView,
            @NonNull LayoutTaskStepBinding layoutStepOne,
            @NonNull LayoutTaskStepBinding layoutStepThree,
            @NonNull LayoutTaskStepBinding layoutStepTwo,
            @NonNull LinearLayoutCompat linearLayoutCompat,
            @NonNull LinearLayoutCompat llTop,
            @NonNull ImageView lottieView,
            @NonNull TextView textView9,
            @NonNull TextView tvCoin,
            @NonNull TextView tvEarn,
            @NonNull TextView tvEqual,
            @NonNull TextView tvMoney,
            @NonNull TextView tvRewardBottom,
            @NonNull TextView tvStepHint,
            @NonNull TextView tvTitle) {
        // Reference assignments only: the fields point at the views living in the hierarchy under
        // rootView.
        this.rootView = rootView;
        this.LLHelp = LLHelp;
        this.bottomLL = bottomLL;
        this.clBottomLL = clBottomLL;
        this.constraintTop = constraintTop;
        this.imageView10 = imageView10;
        this.imageView3 = imageView3;
        this.imgArrowAnimation = imgArrowAnimation;
        this.imgClose = imgClose;
        this.imgCoinBottom = imgCoinBottom;
        this.imgOfferIcon = imgOfferIcon;
        this.layoutStepCardView = layoutStepCardView;
        this.layoutStepOne = layoutStepOne;
        this.layoutStepThree = layoutStepThree;
        this.layoutStepTwo = layoutStepTwo;
        this.linearLayoutCompat = linearLayoutCompat;
        this.llTop = llTop;
        this.lottieView = lottieView;
        this.textView9 = textView9;
        this.tvCoin = tvCoin;
        this.tvEarn = tvEarn;
        this.tvEqual = tvEqual;
        this.tvMoney = tvMoney;
        this.tvRewardBottom = tvRewardBottom;
        this.tvStepHint = tvStepHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskTenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root receives no layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskTenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's root itself,
        // while a non-null parent still supplies layout params. Attachment happens separately, and
        // a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_task_ten, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view surfaces as an exception after the root
        // is already a child of parent.
        return bind(root);
    }

    @NonNull
    public static ActivityTaskTenBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup so the shared failure message names the id
        // currently being checked. Lookups follow this sequence, so when several views are absent,
        // only the earliest one in the sequence is reported.
        int id = R.id.LLHelp;
        android.widget.LinearLayout LLHelp = ViewBindings.findChildViewById(rootView, id);
        // getResourceName converts the numeric id to its package:type/name form for the message.
        if (LLHelp == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.bottomLL;
        androidx.appcompat.widget.LinearLayoutCompat bottomLL = ViewBindings.findChildViewById(rootView, id);
        if (bottomLL == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.clBottomLL;
        androidx.constraintlayout.widget.ConstraintLayout clBottomLL = ViewBindings.findChildViewById(rootView, id);
        if (clBottomLL == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.constraintTop;
        ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
        if (constraintTop == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.imageView10;
        ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
        if (imageView10 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.imageView3;
        ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
        if (imageView3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.imgArrowAnimation;
        ImageView imgArrowAnimation = ViewBindings.findChildViewById(rootView, id);
        if (imgArrowAnimation == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.imgClose;
        ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
        if (imgClose == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.imgCoinBottom;
        ImageView imgCoinBottom = ViewBindings.findChildViewById(rootView, id);
        if (imgCoinBottom == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.imgOfferIcon;
        ImageView imgOfferIcon = ViewBindings.findChildViewById(rootView, id);
        if (imgOfferIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.layoutStepCardView;
        MaterialCardView layoutStepCardView = ViewBindings.findChildViewById(rootView, id);
        if (layoutStepCardView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // Includes are looked up as plain View and then bound with the nested binding's bind,
        // which resolves the views inside that include relative to its own root.
        id = R.id.layoutStepOne;
        View layoutStepOneView = ViewBindings.findChildViewById(rootView, id);
        if (layoutStepOneView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        LayoutTaskStepBinding layoutStepOne = LayoutTaskStepBinding.bind(layoutStepOneView);
        id = R.id.layoutStepThree;
        View layoutStepThreeView = ViewBindings.findChildViewById(rootView, id);
        if (layoutStepThreeView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        LayoutTaskStepBinding layoutStepThree = LayoutTaskStepBinding.bind(layoutStepThreeView);
        id = R.id.layoutStepTwo;
        View layoutStepTwoView = ViewBindings.findChildViewById(rootView, id);
        if (layoutStepTwoView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // The three step bindings are distinct instances scoped to different include roots, so
        // identical child ids inside them resolve to different views.
        LayoutTaskStepBinding layoutStepTwo = LayoutTaskStepBinding.bind(layoutStepTwoView);
        id = R.id.linearLayoutCompat;
        LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutCompat == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.llTop;
        LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
        if (llTop == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.lottieView;
        ImageView lottieView = ViewBindings.findChildViewById(rootView, id);
        if (lottieView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.textView9;
        TextView textView9 = ViewBindings.findChildViewById(rootView, id);
        if (textView9 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvCoin;
        TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
        if (tvCoin == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvEarn;
        TextView tvEarn = ViewBindings.findChildViewById(rootView, id);
        if (tvEarn == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvEqual;
        TextView tvEqual = ViewBindings.findChildViewById(rootView, id);
        if (tvEqual == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvMoney;
        TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
        if (tvMoney == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvRewardBottom;
        TextView tvRewardBottom = ViewBindings.findChildViewById(rootView, id);
        if (tvRewardBottom == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvStepHint;
        TextView tvStepHint = ViewBindings.findChildViewById(rootView, id);
        if (tvStepHint == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
        // is not a ConstraintLayout, and the arguments must match the constructor order.
        return new ActivityTaskTenBinding(
                (ConstraintLayout) rootView,
                LLHelp,
                bottomLL,
                clBottomLL,
                constraintTop,
                imageView10,
                imageView3,
                imgArrowAnimation,
                imgClose,
                imgCoinBottom,
                imgOfferIcon,
                layoutStepCardView,
                layoutStepOne,
                layoutStepThree,
                layoutStepTwo,
                linearLayoutCompat,
                llTop,
                lottieView,
                textView9,
                tvCoin,
                tvEarn,
                tvEqual,
                tvMoney,
                tvRewardBottom,
                tvStepHint,
                tvTitle);
    }
}
