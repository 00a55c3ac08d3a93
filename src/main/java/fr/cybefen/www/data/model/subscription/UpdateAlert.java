/*
 * Wraps a single Destination under the JSON key destination, which is set only through its setter.
 */
package fr.cybefen.www.data.model.subscription;

import com.google.gson.annotations.SerializedName;

public class UpdateAlert {

    @SerializedName("destination")
    private Destination mDestination;

    public void setDestination(Destination destination) {
        this.mDestination = destination;
    }

}
