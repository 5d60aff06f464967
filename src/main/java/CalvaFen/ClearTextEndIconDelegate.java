/*
 * Shows a clear-text end icon that scales and fades in while the edit text has text and focus, and
 * fades out otherwise. setupAnimators must run before animateEndIcon, because animateEndIcon
 * dereferences both animators it builds. updateEndIcon and onSuffixChanged route the decision to
 * animateEndIcon, while setEditText sets visibility directly. One focus listener object serves
 * both the icon and the edit text.
 */
package CalvaFen;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.file.glory.manager.R;

public final class ClearTextEndIconDelegate
        extends EndIconDelegate {
    /**
     * Null until setEditText runs; shouldShowEndIcon and postFocusUpdate then give no icon and do
     * no work.
     */
    public EditText editText;
    public final int shortDuration;
    public final int mediumDuration;
    public final TimeInterpolator linearInterpolator;
    public final TimeInterpolator emphasizedInterpolator;

    /**
     * Show set and hide animator; both stay null until setupAnimators runs.
     */
    public AnimatorSet animatorSet;
    public ValueAnimator animator;

    public final ClickListener clickListener = new ClickListener(1, this);
    public final FocusChangeListener focusChangeListener = new FocusChangeListener(this, 0);

    @Override
    public final int getIconContentDescription() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconDrawable() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final void onSuffixChanged(boolean isSuffixVisible) {
        // Acts only when suffix text exists; updateEndIcon covers the case where it is null.
        if (this.textInputLayout.getSuffixText() == null) return;
        this.animateEndIcon(isSuffixVisible);
    }

    @Override
    public final View.OnFocusChangeListener getIconFocusChangeListener() {
        return this.focusChangeListener;
    }

    @Override
    public final void postFocusUpdate() {
        EditText current = this.editText;
        if (current != null) {
            // Posting defers the runnable until after the current event on the edit text's message
            // queue.
            current.post(new FocusRunnable(1, this));
            return;
        }

    }


    @Override
    public final View.OnClickListener getIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusChangeListener() {
        return this.focusChangeListener;
    }

    @Override
    public final void setupAnimators() {
        // Show: scale 0.8 to 1.0 on the emphasized curve over mediumDuration, with alpha 0 to 1 on
        // the linear curve over shortDuration, started together.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
        scaleAnimator.setInterpolator(this.emphasizedInterpolator);
        scaleAnimator.setDuration(this.mediumDuration);
        scaleAnimator.addUpdateListener(new UpdateListener(this, 1));
        final ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator interpolator = this.linearInterpolator;
        alphaAnimator.setInterpolator(interpolator);

        alphaAnimator.setDuration(this.shortDuration);
        alphaAnimator.addUpdateListener(new UpdateListener(this, 0));
        this.animatorSet = new AnimatorSet();
        this.animatorSet.playTogether(scaleAnimator, alphaAnimator);
        this.animatorSet.addListener(new AnimatorListener(this, 0));
        // Hide runs alpha 1 to 0 with the same update-listener kind as the show alpha animator.
        final ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setInterpolator(interpolator);
        animator.setDuration(this.shortDuration);
        animator.addUpdateListener(new UpdateListener(this, 0));
        this.animator = animator;
        animator.addListener(new AnimatorListener(this, 1));
    }

    /**
     * 动画效果
     */
    public final void animateEndIcon(final boolean isEndIconVisible) {
        int isAnimatorListenerEnable;
        boolean isEndIcon = this.textInputLayout.isEndIconVisible();
        // 1 when the layout already shows the requested state; the animation is then started and
        // ended at once, jumping to its final values.
        isAnimatorListenerEnable = isEndIcon == isEndIconVisible ? 1 : 0;
        boolean isAnimatorSetNotRunning = !this.animatorSet.isRunning();
        // A show request while the show set runs is ignored; each path cancels the opposite
        // animation first so they never drive the values together.
        if (isEndIconVisible && isAnimatorSetNotRunning) {
            this.animator.cancel();
            this.animatorSet.start();
            if (isAnimatorListenerEnable != 0) {
                this.animatorSet.end();
            }
        } else if (!isEndIconVisible) {
            this.animatorSet.cancel();
            this.animator.start();
            if (isAnimatorListenerEnable != 0) {
                this.animator.end();
            }
        }
    }

    /**
     * 输入框或图标有焦点且输入框有文本时才显示图标
     */
    public final boolean shouldShowEndIcon() {
        // Focus on endLayout counts, so moving focus onto the icon keeps it visible.
        return this.editText != null && (this.editText.hasFocus() || this.endLayout.hasFocus()) && this.editText.getText().length() > 0;

    }

    @Override
    public final void updateEndIcon() {
        if (this.textInputLayout.getSuffixText() != null) return;
        this.animateEndIcon(this.shouldShowEndIcon());
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        this.host.setEndIconVisible(this.shouldShowEndIcon());
    }

    public ClearTextEndIconDelegate(EndIconHost endIconHost) {
        super(endIconHost);
        // Both durations read the same theme attribute; only the fallbacks passed, 100 and 150,
        // differ.
        this.shortDuration = ResourceUtils.getIntAttr(endIconHost.getContext(), R.attr.motionDurationShort3, 100);
        this.mediumDuration = ResourceUtils.getIntAttr(endIconHost.getContext(), R.attr.motionDurationShort3, 150);

        this.linearInterpolator = ResourceUtils.getInterpolator(endIconHost.getContext(), R.attr.motionEasingLinearInterpolator, Easings.linear);
        this.emphasizedInterpolator = ResourceUtils.getInterpolator(endIconHost.getContext(), R.attr.motionEasingEmphasizedInterpolator, Easings.emphasized);
    }

}
