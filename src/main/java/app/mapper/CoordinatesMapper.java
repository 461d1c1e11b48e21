/*
 * Converts a task location between its display model and LocationDTO, and both directions return
 * null for null input. In the reverse direction the display's first field gets an empty string,
 * since the DTO supplies no value for it.
 */
package app.mapper;

import app.model3.TaskLocationDisplay;
import app.task.dto.LocationDTO;

public final class CoordinatesMapper {

    public final LocationDTO toCoordinatesDto(TaskLocationDisplay location) {
        return location == null ? null : new LocationDTO(
                location.getAddress(),
                location.getLatitude(),
                location.getLongitude());
    }

    public final TaskLocationDisplay toCoordinatesModel(LocationDTO locationDto) {
        return locationDto == null ? null : new TaskLocationDisplay(
                "",
                locationDto.getLocation(),
                locationDto.getLatitude(),
                locationDto.getLongitude());
    }
}
