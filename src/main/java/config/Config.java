package config;

/**
 * Store configuration; the stores only hold it.
 */
public class Config {
}
