package app.model;

/**
* Common type of the entities {@link Contact} and {@link Category}
*/
public interface Entity {
}
