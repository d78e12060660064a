/*
 * Recreates a story player first-time slide instructions style from a Parcel by reading four
 * nested BlazeFirstTimeSlideInstructionStyle values one after another.
 */
package app.stories

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.players.BlazeFirstTimeSlideInstructionStyle
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerFirstTimeSlideInstructionsStyle

public class BlazeStoryPlayerFirstTimeSlideInstructionsStyleCreator : Parcelable.Creator<BlazeStoryPlayerFirstTimeSlideInstructionsStyle> {
    public override fun createFromParcel(parcel: Parcel): BlazeStoryPlayerFirstTimeSlideInstructionsStyle {
        // Each read consumes the parcel from where the previous one stopped, so these four reads
        // must follow the order in which the writer stored the styles; the constructor takes them
        // by position.
        return BlazeStoryPlayerFirstTimeSlideInstructionsStyle(
            BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel),
            BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel),
            BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel),
            BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel),
        )
    }

    public override fun newArray(size: Int): Array<BlazeStoryPlayerFirstTimeSlideInstructionsStyle?> {
        return arrayOfNulls(size)
    }
}
