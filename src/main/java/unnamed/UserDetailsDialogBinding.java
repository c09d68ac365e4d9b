/*
 * Binds the user details dialog's views to its variables. Each setter stores a variable, marks a
 * bit in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * updates only the view groups whose inputs changed. The name input's text comes from the view
 * model's userEnteredUserName LiveValue, which is observed as local field 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.blocking.sites.R;
import com.obmefen.blocker.forum_screen.community_posts.CommunityForumViewModel;
import com.obmefen.blocker.forum_screen.community_posts.dialog.UserDetailsExistsBottomDialog;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Data binding for the user details dialog. Variables: clickHandler (1), isOwner (4), extraFlag (5),
 * isProcessing (6) and viewModel (7). The name input reports text changes through
 * {@code textWatcherListener}.
 */
public final class UserDetailsDialogBinding extends UserDetailsDialogBaseBinding {
    /**
     * Maps five layout view ids to binding slots 5 to 9 for mapBindings, which returns 10 slots in
     * all.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    @Nullable
    public ProfileImageClickListener clickHandlerListener;
    @Nullable
    public NameLabelClickListener dismissListener;
    public final BindingInverseListener textWatcherListener = new BindingInverseListener(this, 6);
    /**
     * Starts with every bit set, so hasPendingBindings reports work until the constructor's
     * invalidateAll narrows the flags to 0x40.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CircleImageView profileImage;

    static {
        VIEW_IDS.put(R.id.relativeLayout, 5);
        VIEW_IDS.put(R.id.back_icon, 6);
        VIEW_IDS.put(R.id.relativeLayout7, 7);
        VIEW_IDS.put(R.id.profile_image, 8);
        VIEW_IDS.put(R.id.first_letter_text, 9);
    }

    public UserDetailsDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 10, null, VIEW_IDS));
    }

    private UserDetailsDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The slot indices must match mapBindings' order: slots 6, 9, 8, 1 and 4 go to the base
        // class, and slots 2 and 3 go to the fields here.
        super(bindingComponent, root, (ImageView) bindings[6], (TextView) bindings[9],
                (CircleImageView) bindings[8], (TextView) bindings[1],
                (EditText) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        profileImage = (CircleImageView) bindings[3];
        profileImage.setTag(null);
        nameLabel.setTag(null);
        nameInput.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x40 and requests the first rebind, so every view group gets bound
        // once.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a setter that runs meanwhile
        // marks a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean isOwner = this.isOwner;
        Boolean isProcessing = this.isProcessing;
        UserDetailsExistsBottomDialog.ClickHandler clickHandler = this.clickHandler;
        Boolean extraFlag = this.extraFlag;
        CommunityForumViewModel viewModel = this.viewModel;
        // Bits are 1 for the user name value, 2 for isOwner, 4 for isProcessing, 8 for
        // clickHandler, 16 for extraFlag, 32 for viewModel and 64 for a full rebind; 0x46 is the
        // label style group.
        long styleFlags = dirtyFlags & 0x46L;
        int labelTextColor = 0;
        boolean processing;
        if (styleFlags != 0L) {
            processing = ViewDataBinding.safeUnbox(isProcessing);
            // Bit 0x80 tells whether the owner flag still has to be read below.
            if (processing) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        } else {
            processing = false;
        }
        ProfileImageClickListener imageListener;
        NameLabelClickListener labelListener;
        // Both listeners are kept across rebinds and only pointed at the current handler, so a
        // null handler leaves both views with a null click listener.
        if ((dirtyFlags & 0x48L) != 0L && clickHandler != null) {
            imageListener = this.clickHandlerListener;
            if (imageListener == null) {
                imageListener = new ProfileImageClickListener();
                this.clickHandlerListener = imageListener;
            }
            imageListener.handler = clickHandler;
            labelListener = this.dismissListener;
            if (labelListener == null) {
                labelListener = new NameLabelClickListener();
                this.dismissListener = labelListener;
            }
            labelListener.handler = clickHandler;
        } else {
            imageListener = null;
            labelListener = null;
        }
        long visibilityFlags = dirtyFlags & 0x50L;
        int labelVisibility;
        int progressVisibility;
        if (visibilityFlags != 0L) {
            // safeUnbox maps null to false, so a true extraFlag shows the progress bar and hides
            // the name label, while false or null does the reverse.
            boolean showProgress = ViewDataBinding.safeUnbox(extraFlag);
            dirtyFlags |= showProgress ? 17408L : 8704L;
            progressVisibility = showProgress ? View.VISIBLE : View.GONE;
            labelVisibility = showProgress ? View.GONE : View.VISIBLE;
        } else {
            labelVisibility = 0;
            progressVisibility = 0;
        }
        String userName;
        // Runs when the view model, its user name value or everything changed. Registering slot 0
        // moves the observation to the current LiveValue, and a null model yields null text.
        if ((dirtyFlags & 0x61L) != 0L) {
            LiveValue userEnteredUserName = viewModel != null ? viewModel.getUserEnteredUserName() : null;
            updateLiveDataRegistration(0, userEnteredUserName);
            userName = userEnteredUserName != null ? (String) userEnteredUserName.getValue() : null;
        } else {
            userName = null;
        }
        boolean highlighted;
        if ((dirtyFlags & 0x80L) != 0L) {
            highlighted = ViewDataBinding.safeUnbox(isOwner);
        } else {
            highlighted = false;
        }
        long backgroundFlags = dirtyFlags & 0x46L;
        Drawable labelBackground;
        if (backgroundFlags != 0L) {
            // highlighted ends up as processing or isOwner. For example, processing false with
            // isOwner true gives the white_default_both_theme color on blue_solid_back_with_r50,
            // while both false gives black on edit_text_background.
            if (processing) {
                highlighted = true;
            }
            dirtyFlags |= highlighted ? 69632L : 34816L;
            labelTextColor = ViewDataBinding.getColorFromResource(nameLabel,
                    highlighted ? R.color.white_default_both_theme : R.color.black);
            Context context = nameLabel.getContext();
            int backgroundRes = highlighted ? R.drawable.blue_solid_back_with_r50 : R.drawable.edit_text_background;
            labelBackground = PainterResources.getDrawable(context, backgroundRes);
        } else {
            labelBackground = null;
        }
        // Views are only touched for groups whose bits are set, so views fed by unchanged inputs
        // keep their state.
        if ((dirtyFlags & 0x50L) != 0L) {
            progressBar.setVisibility(progressVisibility);
            nameLabel.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            profileImage.setOnClickListener(imageListener);
            nameLabel.setOnClickListener(labelListener);
        }
        if ((dirtyFlags & 0x46L) != 0L) {
            ViewBindingAdapter.setBackground(nameLabel, labelBackground);
            nameLabel.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, userName);
        }
        // Only invalidateAll sets bit 0x40 in this class, so the watcher is attached on a full
        // rebind and not on each text change.
        if ((dirtyFlags & 0x40L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, textWatcherListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, the 0x40 full-rebind bit included, counts as pending work.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough, because every group mask in executeBindings includes it.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the user name LiveValue, is observed; a fieldId of 0 marks bit 1, so
        // the next pass re-reads the name text.
        if (localFieldId != 0) {
            return false;
        }

        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // An unknown id returns false, which tells the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        if (4 == variableId) {
            this.setIsOwner((Boolean) value);
        } else if (6 == variableId) {
            this.setIsProcessing((Boolean) value);
        } else if (1 == variableId) {
            this.setClickHandler((UserDetailsExistsBottomDialog.ClickHandler) value);
        } else if (5 == variableId) {
            // extraFlag has no setter of its own here; it marks bit 16, which reruns only the
            // visibility group.
            this.extraFlag = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            this.notifyPropertyChanged(5);
            super.requestRebind();
        } else if (7 == variableId) {
            this.setViewModel((CommunityForumViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setClickHandler(@Nullable UserDetailsExistsBottomDialog.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 8 reruns only the click listener group.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setIsOwner(@Nullable Boolean isOwner) {
        this.isOwner = isOwner;
        synchronized (this) {
            // Bit 2 reruns the label style group, although the owner value is read only while
            // isProcessing is false.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setIsProcessing(@Nullable Boolean isProcessing) {
        this.isProcessing = isProcessing;
        synchronized (this) {
            // Bit 4 reruns the label style group and decides whether isOwner is consulted at all.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable CommunityForumViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 re-reads the user name from the new view model and moves the LiveValue
            // registration to it.
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }
}
