package jp.jalmebex.mikanlib.models;

import java.io.Serializable;

/**
 * An image advertising entry of a Meta. Serializable because Meta holds a list of them.
 */
public class ImageAdvertising implements Serializable {
}
