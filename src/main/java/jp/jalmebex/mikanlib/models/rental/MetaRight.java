/*
 * Holds one rental right read from a JSON object: a name, an integer right id, a viewing term with
 * its unit, and a limit date kept as a string, each with a getter and setter.
 */
package jp.jalmebex.mikanlib.models.rental;

import androidx.lifecycle.ViewModel;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaRight extends ViewModel implements Serializable {
    private String name;
    private int rightId;
    private int viewTerm;
    private String viewLimitDate;
    private int viewTermUnit;

    /**
     * Leaves the three ints at 0 and both strings null until setters run.
     */
    public MetaRight() { }

    /**
     * Reads the keys in a fixed order and stops at the first JSONException, which is only printed.
     * Earlier fields keep their values and later ones keep their defaults. For example, with no
     * "view_term" key, name and rightId are set, while viewTerm and viewTermUnit stay 0 and
     * viewLimitDate stays null.
     */
    public MetaRight(JSONObject json) {
        try {
            setName(json.getString("name"));
            setRightId(json.getInt("right_id"));
            setViewTerm(json.getInt("view_term"));
            setViewTermUnit(json.getInt("view_term_unit"));
            setViewLimitDate(json.getString("view_limit_date"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRightId() {
        return rightId;
    }

    public void setRightId(int rightId) {
        this.rightId = rightId;
    }

    public int getViewTerm() {
        return viewTerm;
    }

    public void setViewTerm(int viewTerm) {
        this.viewTerm = viewTerm;
    }

    public String getViewLimitDate() {
        return viewLimitDate;
    }

    public void setViewLimitDate(String viewLimitDate) {
        this.viewLimitDate = viewLimitDate;
    }

    public int getViewTermUnit() {
        return viewTermUnit;
    }

    public void setViewTermUnit(int viewTermUnit) {
        this.viewTermUnit = viewTermUnit;
    }
}
