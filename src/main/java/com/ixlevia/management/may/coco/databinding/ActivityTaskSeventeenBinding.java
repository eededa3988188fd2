/*
 * Binds the views of the activity_task_seventeen layout to typed final fields, so callers can
 * reach them without doing their own id lookups. Either inflate overload builds the view tree from
 * that layout and hands its root to bind. bind looks up every required child by id, fails fast
 * with a NullPointerException naming the first absent id, and passes the results to the private
 * constructor. The three step areas are included layouts, so bind wraps each in its own nested
 * binding instead of storing a bare view. An instance holds only view references and keeps no
 * other state.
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

import com.ixlevia.management.may.coco.R;

/**
 * ViewBinding for activity_task_seventeen.xml.
 */
public final class ActivityTaskSeventeenBinding implements ViewBinding {

    /**
     * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
     * ConstraintLayout, so the layout's top element must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is assigned once in the constructor and is never null, because bind
     * throws before construction if any matching view is absent.
     */
    public final android.widget.LinearLayout LLHelp;
    public final androidx.appcompat.widget.LinearLayoutCompat bottomLL;
    public final androidx.constraintlayout.widget.ConstraintLayout clBottomLL;
    public final ConstraintLayout constraintTop;
    public final ImageView imageView10;
    public final ImageView imageView3;
    public final ImageView imgArrowAnimation;
    public final ImageView imgClose;
    public final ImageView imgOfferIcon;
    /**
     * Step one is bound with LayoutTaskStepImgsBinding, while steps two and three use
     * LayoutTaskStepBinding, so the step-one include must carry the views that the Imgs variant
     * expects.
     */
    public final LayoutTaskStepImgsBinding layoutStepOne;
    public final LayoutTaskStepBinding layoutStepThree;
    public final LayoutTaskStepBinding layoutStepTwo;
    public final LinearLayoutCompat linearLayoutCompat;
    public final LinearLayoutCompat llTop;
    public final ImageView lottieView;
    public final TextView textView9;
    public final TextView tvCoin;
    public final TextView tvEqual;
    public final TextView tvMoney;
    public final TextView tvRewardBottom;
    public final TextView tvStepHint;
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument. The
     * parameter order must match the argument order in bind's final call, or same-typed views
     * would land in the wrong fields.
     */
    private ActivityTaskSeventeenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull android.widget.LinearLayout LLHelp,
            @NonNull androidx.appcompat.widget.LinearLayoutCompat bottomLL,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clBottomLL,
            @NonNull ConstraintLayout constraintTop,
            @NonNull ImageView imageView10,
            @NonNull ImageView imageView3,
            @NonNull ImageView imgArrowAnimation,
            @NonNull ImageView imgClose,
            @NonNull ImageView imgOfferIcon,
            @NonNull LayoutTaskStepImgsBinding layoutStepOne,
            @NonNull LayoutTaskStepBinding layoutStepThree,
            @NonNull LayoutTaskStepBinding layoutStepTwo,
            @NonNull LinearLayoutCompat linearLayoutCompat,
            @NonNull LinearLayoutCompat llTop,
            @NonNull ImageView lottieView,
            @NonNull TextView textView9,
            @NonNull TextView tvCoin,
            @NonNull TextView tvEqual,
            @NonNull TextView tvMoney,
            @NonNull TextView tvRewardBottom,
            @NonNull TextView tvStepHint,
            @NonNull TextView tvTitle) {
        // Only references are stored, so every field points at a live view inside the hierarchy
        // under rootView.
        this.rootView = rootView;
        this.LLHelp = LLHelp;
        this.bottomLL = bottomLL;
        this.clBottomLL = clBottomLL;
        this.constraintTop = constraintTop;
        this.imageView10 = imageView10;
        this.imageView3 = imageView3;
        this.imgArrowAnimation = imgArrowAnimation;
        this.imgClose = imgClose;
        this.imgOfferIcon = imgOfferIcon;
        this.layoutStepOne = layoutStepOne;
        this.layoutStepThree = layoutStepThree;
        this.layoutStepTwo = layoutStepTwo;
        this.linearLayoutCompat = linearLayoutCompat;
        this.llTop = llTop;
        this.lottieView = lottieView;
        this.textView9 = textView9;
        this.tvCoin = tvCoin;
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
    public static ActivityTaskSeventeenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskSeventeenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that inflate returns the layout's own root
        // rather than parent, while a non-null parent still supplies layout params. When
        // attachToParent is true the root is added afterwards, and a null parent then throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_task_seventeen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required view is missing, the exception comes after
        // the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityTaskSeventeenBinding bind(@NonNull View rootView) {
        // The single id variable is reassigned before each lookup so that the shared error message
        // always names the id that just failed. Lookups run in this fixed order, so if several ids
        // are missing, only the first one in this sequence is reported.
        int id = R.id.LLHelp;
        android.widget.LinearLayout LLHelp = ViewBindings.findChildViewById(rootView, id);
        // getResourceName turns the numeric id into its package:type/name form, which makes the
        // failure message readable.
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
        id = R.id.imgOfferIcon;
        ImageView imgOfferIcon = ViewBindings.findChildViewById(rootView, id);
        if (imgOfferIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // An included layout is fetched as a plain View and then handed to the nested binding's
        // bind, which resolves the views inside the include relative to that root.
        id = R.id.layoutStepOne;
        View layoutStepOneView = ViewBindings.findChildViewById(rootView, id);
        if (layoutStepOneView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        LayoutTaskStepImgsBinding layoutStepOne = LayoutTaskStepImgsBinding.bind(layoutStepOneView);
        id = R.id.layoutStepThree;
        View layoutStepThreeView = ViewBindings.findChildViewById(rootView, id);
        if (layoutStepThreeView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // Steps three and two are separate instances of the same binding class, each scoped to its
        // own include root, so identical child ids inside the two includes resolve to different
        // views.
        LayoutTaskStepBinding layoutStepThree = LayoutTaskStepBinding.bind(layoutStepThreeView);
        id = R.id.layoutStepTwo;
        View layoutStepTwoView = ViewBindings.findChildViewById(rootView, id);
        if (layoutStepTwoView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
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
        // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
        // is not a ConstraintLayout, and the arguments must follow the constructor's parameter
        // order exactly.
        return new ActivityTaskSeventeenBinding(
                (ConstraintLayout) rootView,
                LLHelp,
                bottomLL,
                clBottomLL,
                constraintTop,
                imageView10,
                imageView3,
                imgArrowAnimation,
                imgClose,
                imgOfferIcon,
                layoutStepOne,
                layoutStepThree,
                layoutStepTwo,
                linearLayoutCompat,
                llTop,
                lottieView,
                textView9,
                tvCoin,
                tvEqual,
                tvMoney,
                tvRewardBottom,
                tvStepHint,
                tvTitle);
    }
}
