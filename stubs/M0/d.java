package M0;

/** Stand-in for the outside library's clock provider type. */
public interface d {
}
