/**
 * Callback that VRModel.modelChanged invokes on each registered observer after a state change.
 */
public interface VRObserver {
  public void modelChanged();
}
