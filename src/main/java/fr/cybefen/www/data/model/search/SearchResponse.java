/*
 * Holds one page of search results parsed by Gson: a kind string, the list of SearchItem objects
 * from "items", and the "next" string. It is Parcelable, so the whole list can be passed between
 * Android components. writeTypedList and createTypedArrayList use SearchItem's CREATOR to rebuild
 * each item in order.
 */
package fr.cybefen.www.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchResponse implements Parcelable {
    
    public static final Creator<SearchResponse> CREATOR = new Creator<SearchResponse>() {
        @Override
        public SearchResponse createFromParcel(Parcel in) {
            return new SearchResponse(in);
        }
        
        @Override
        public SearchResponse[] newArray(int size) {
            return new SearchResponse[size];
        }
    };
    
    @SerializedName("kind")
    private String mKind;
    /**
     * Starts as an empty list, so a response without an "items" key still returns a non-null list
     * from getItems, because Gson keeps initializer values for absent keys when it builds the
     * object through the no-arg constructor.
     */
    @SerializedName("items")
    private List<SearchItem> mItems = new ArrayList<>();
    
    @SerializedName("next")
    private String mNext;
    
    public SearchResponse() {
    }
    
    protected SearchResponse(Parcel in) {
        mKind = in.readString();
        // Rebuilds the list written by writeTypedList. If the list was null when written, it comes
        // back null rather than empty.
        mItems = in.createTypedArrayList(SearchItem.CREATOR);
        mNext = in.readString();
    }
    
    public String getKind() {
        return mKind;
    }
    
    public void setKind(String kind) {
        this.mKind = kind;
    }
    
    /**
     * Returns the stored list itself, so changes made by the caller show up in this response.
     */
    public List<SearchItem> getItems() {
        return mItems;
    }
    
    /**
     * Stores the caller's list reference without copying it, and may store null.
     */
    public void setItems(List<SearchItem> items) {
        this.mItems = items;
    }
    
    public String getNext() {
        return mNext;
    }
    
    public void setNext(String next) {
        this.mNext = next;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKind);
        // The item list goes between the two strings; the Parcel constructor reads them in this
        // same order.
        dest.writeTypedList(mItems);
        dest.writeString(mNext);
    }
    
    @Override
    public String toString() {
        return "SearchResponse{"
                + "mKind='" + mKind + '\''
                + ", mItems=" + mItems
                + ", mNext='" + mNext + '\''
                + '}';
    }
}
