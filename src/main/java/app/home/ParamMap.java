package app.home;

import java.util.HashMap;

/**
 * Query parameters of an API request.
 */
public class ParamMap extends HashMap<String, Object> {
}
