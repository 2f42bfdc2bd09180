/*
 * Builds a monitoring record from a stored monitoring entity, using two of the entity's fields as
 * the record's constructor arguments.
 */
package mapping

import monitoring.MonitoringRecord

import cloud.mindbox.mobile_sdk.monitoring.data.room.entities.MonitoringEntity

object EntityMapper {

    @JvmStatic
    fun toDomain(monitoringEntity: MonitoringEntity): MonitoringRecord {
        return MonitoringRecord(
            cloud.mindbox.mobile_sdk.a.c(monitoringEntity.b),
            monitoringEntity.c,
        )
    }
}
