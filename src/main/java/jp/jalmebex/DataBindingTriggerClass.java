package jp.jalmebex;

/**
 * triggers data binding processor
 * keep empty
 *
 */
public class DataBindingTriggerClass {

}
