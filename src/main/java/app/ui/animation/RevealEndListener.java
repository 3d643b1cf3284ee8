package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

import com.google.android.material.circularreveal.CircularRevealWidget;

public class RevealEndListener extends AnimatorListenerAdapter {

        public final CircularRevealWidget target;

        public RevealEndListener(FabTransformationBehavior behavior, CircularRevealWidget target) {
            this.target = target;
        }

        /**
         * When the animation ends, the target's reveal info is set back with its radius raised to
         * Float.MAX_VALUE.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            CircularRevealWidget.RevealInfo revealInfo = target.getRevealInfo();
            revealInfo.radius = Float.MAX_VALUE;
            target.setRevealInfo(revealInfo);
        }
    }
