package unnamed;

/** The caller's options for one ad. */
public class AdRequest {
    /** 0 keeps the SDK's sound setting, 1 mutes the video, any other value turns the sound on. */
    public int soundMode;
}
