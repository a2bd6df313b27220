package ads

/**
 * The type App hands the ads controller out as; callers cast it to AdsControllerImpl.
 */
interface AdsControllerBase
