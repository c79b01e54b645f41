package unnamed;

/** The extra reward of a reward video has been verified. */
public class RewardVerifyEvent {
}
