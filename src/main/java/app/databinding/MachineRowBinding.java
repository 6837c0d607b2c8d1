/*
 * Holds references to the views of one computer row so callers reach them without lookups. Every
 * reference comes in through the constructor and none is looked up here; getRoot returns the row's
 * root layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.evlanix.remotedesktop.android.widget.CustomTextView;

/**
 * Views of one computer row: its header (status, name, connect), the accessed-from line and the
 * expandable menu of actions. The apps icon is also the apps action's click target, and the root
 * is also the row container.
 */
public final class MachineRowBinding implements ViewBinding {
    /**
     * Returned by getRoot. Like every field here it is final and set once, so a binding always
     * points at the views of the row it was built for.
     */
    public final LinearLayout rootView;
    /**
     * The icon fields come first, then the LinearLayouts, the RelativeLayout buttons and the text
     * views. Details, disable, reboot, remove, rename, settings and wake-up each have both an icon
     * and a layout field.
     */
    public final ImageView appsIcon;
    public final ImageView connectIcon;
    public final ImageView connectMenuIcon;
    public final ImageView detailsIcon;
    public final ImageView disableIcon;
    public final ImageView rebootIcon;
    public final ImageView removeIcon;
    public final ImageView renameIcon;
    public final ImageView settingsIcon;
    public final ImageView wakeUpIcon;
    public final ImageView statusIcon;
    public final LinearLayout accessedFromLayout;
    public final LinearLayout connectLayout;
    public final LinearLayout detailsLayout;
    public final LinearLayout disableLayout;
    public final LinearLayout expandableContent;
    public final LinearLayout rebootLayout;
    public final LinearLayout removeLayout;
    public final LinearLayout renameLayout;
    public final LinearLayout settingsLayout;
    public final LinearLayout wakeUpLayout;
    /**
     * The two RelativeLayout header buttons, one for connecting and one for the expand control.
     */
    public final RelativeLayout connectButton;
    public final RelativeLayout expandButton;
    public final LinearLayout rowContainer;
    /**
     * The four CustomTextView fields: the accessed-from count, the disable label, the computer
     * name and the view-all link.
     */
    public final CustomTextView accessedCountText;
    public final CustomTextView disableText;
    public final CustomTextView nameText;
    public final CustomTextView viewAllText;

    /**
     * Parameters are positional and mostly match the fields by name, so callers must pass the
     * views in exactly this order. No argument is checked, and a null stays null in its field.
     */
    public MachineRowBinding(LinearLayout rootView, ImageView appsIcon, ImageView connectIcon,
            ImageView connectMenuIcon, ImageView detailsIcon, ImageView disableIcon, ImageView rebootIcon,
            ImageView removeIcon, ImageView renameIcon, ImageView settingsIcon, ImageView wakeUpIcon,
            ImageView statusIcon, LinearLayout accessedFromLayout, LinearLayout connectMenuItem,
            LinearLayout detailsLayout, LinearLayout disableLayout, LinearLayout expandableContent,
            LinearLayout rebootLayout, LinearLayout removeLayout, LinearLayout renameLayout,
            LinearLayout settingsLayout, LinearLayout wakeUpLayout, RelativeLayout connectButton,
            RelativeLayout expandButton, LinearLayout rowContainer, CustomTextView accessedCountText,
            CustomTextView disableText, CustomTextView nameText, CustomTextView viewAllText) {
        this.rootView = rootView;
        this.appsIcon = appsIcon;
        this.connectIcon = connectIcon;
        this.connectMenuIcon = connectMenuIcon;
        this.detailsIcon = detailsIcon;
        this.disableIcon = disableIcon;
        this.rebootIcon = rebootIcon;
        this.removeIcon = removeIcon;
        this.renameIcon = renameIcon;
        this.settingsIcon = settingsIcon;
        this.wakeUpIcon = wakeUpIcon;
        this.statusIcon = statusIcon;
        this.accessedFromLayout = accessedFromLayout;
        // The parameter named connectMenuItem is stored in the field connectLayout, the only place
        // where a parameter and its field differ in name.
        this.connectLayout = connectMenuItem;
        this.detailsLayout = detailsLayout;
        this.disableLayout = disableLayout;
        this.expandableContent = expandableContent;
        this.rebootLayout = rebootLayout;
        this.removeLayout = removeLayout;
        this.renameLayout = renameLayout;
        this.settingsLayout = settingsLayout;
        this.wakeUpLayout = wakeUpLayout;
        this.connectButton = connectButton;
        this.expandButton = expandButton;
        this.rowContainer = rowContainer;
        this.accessedCountText = accessedCountText;
        this.disableText = disableText;
        this.nameText = nameText;
        this.viewAllText = viewAllText;
    }

    @Override
    public View getRoot() {
        // Hands back the same LinearLayout given as rootView.
        return rootView;
    }
}
