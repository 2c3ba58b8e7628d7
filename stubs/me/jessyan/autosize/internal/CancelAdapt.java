// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served by the registry): an activity that
// implements this keeps Android's own density; AutoSize leaves it unscaled.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
